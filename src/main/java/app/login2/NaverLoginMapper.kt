/*
 * Turns network results from the login API into the app's own result types, one function per
 * endpoint. Each function switches on the three NidApiResult cases. Success copies or converts
 * fields from the response body, and Failure yields a result whose fields are null or empty.
 * Exception rethrows the carried exception in every mapper except mapIdStatuses, which returns an
 * empty list instead. Callers must therefore be ready for exceptions from most mappers and treat a
 * null-filled result as a failure.
 */
package app.login2

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.login.data.remote.dto.ConfidentIdList
import com.navercorp.nid.login.data.remote.dto.DeleteToken
import com.navercorp.nid.login.data.remote.dto.IdStatus
import com.navercorp.nid.login.data.remote.dto.LoginResult
import com.navercorp.nid.login.data.remote.dto.LogoutResult
import app.nid.AuthResult
import app.nid.NidConfidentIdList
import app.nid.NidDeleteToken
import app.nid.NidIdStatus
import app.nid.NidIdStatusData
import app.nid.NidLogoutResult

object NaverLoginMapper {

    /**
     * On Failure the id list is empty rather than null and the message is null. An exception from
     * the call is rethrown as the same object.
     */
    fun mapConfidentIdList(apiResult: NidApiResult<ConfidentIdList>): NidConfidentIdList =
        when (apiResult) {
            is NidApiResult.Success -> NidConfidentIdList(
                returnMessage = apiResult.data.returnMessage,
                idList = apiResult.data.idList
            )
            is NidApiResult.Failure -> NidConfidentIdList(returnMessage = null, idList = emptyList())
            is NidApiResult.Exception -> throw apiResult.e
        }

    /**
     * Failure yields both fields null, and no detail from the Failure case is carried over. An
     * exception is rethrown.
     */
    fun mapDeleteToken(apiResult: NidApiResult<DeleteToken>): NidDeleteToken =
        when (apiResult) {
            is NidApiResult.Success -> NidDeleteToken(
                loginInfo = apiResult.data.loginInfo.toLoginResult(),
                userInfo = apiResult.data.userInfo.toUserInfoWithoutId()
            )
            is NidApiResult.Failure -> NidDeleteToken(null, null)
            is NidApiResult.Exception -> throw apiResult.e
        }

    /**
     * Missing fields become an empty id and false flags, so an entry without data reads as
     * non-confident and unavailable. Unlike the other mappers, an exception is not rethrown here
     * but reported like a failure, as an empty list.
     */
    fun mapIdStatuses(apiResult: NidApiResult<List<IdStatus>>): NidIdStatusData =
        when (apiResult) {
            is NidApiResult.Success -> NidIdStatusData(
                idStatusList = apiResult.data.map { idStatus ->
                    NidIdStatus(
                        id = idStatus.id.orEmpty(),
                        isConfidentId = idStatus.isConfidentId ?: false,
                        isAvailable = idStatus.isAvailable ?: false
                    )
                }
            )
            is NidApiResult.Failure -> NidIdStatusData(idStatusList = emptyList())
            is NidApiResult.Exception -> NidIdStatusData(idStatusList = emptyList())
        }

    /**
     * toLoginInfo receives an empty string as its id argument. oAuth and rsaKey are optional in
     * the response and become null when absent. A Failure yields an AuthResult with all four
     * fields null.
     */
    fun mapLoginResult(apiResult: NidApiResult<LoginResult>): AuthResult =
        when (apiResult) {
            is NidApiResult.Success -> AuthResult(
                loginInfo = apiResult.data.loginInfo.toLoginResult(),
                userInfo = apiResult.data.userInfo.toLoginInfo(""),
                oauth = apiResult.data.oAuth?.toCredentials(),
                rsaKey = apiResult.data.rsaKey?.toRsaPublicKey()
            )
            is NidApiResult.Failure -> AuthResult(null, null, null, null)
            is NidApiResult.Exception -> throw apiResult.e
        }

    /**
     * Same as mapLoginResult, except that userInfo is built from the caller's userInputId instead of
     * the server's id alone.
     */
    fun mapLoginResultWithId(userInputId: String, apiResult: NidApiResult<LoginResult>): AuthResult =
        when (apiResult) {
            is NidApiResult.Success -> AuthResult(
                loginInfo = apiResult.data.loginInfo.toLoginResult(),
                userInfo = apiResult.data.userInfo.toLoginInfo(userInputId),
                oauth = apiResult.data.oAuth?.toCredentials(),
                rsaKey = apiResult.data.rsaKey?.toRsaPublicKey()
            )
            is NidApiResult.Failure -> AuthResult(null, null, null, null)
            is NidApiResult.Exception -> throw apiResult.e
        }

    /**
     * Same shape as mapDeleteToken: Success converts both parts of the body, Failure gives two
     * nulls, and an exception is rethrown.
     */
    fun mapLogoutResult(apiResult: NidApiResult<LogoutResult>): NidLogoutResult =
        when (apiResult) {
            is NidApiResult.Success -> NidLogoutResult(
                loginInfo = apiResult.data.loginInfo.toLoginResult(),
                userInfo = apiResult.data.userInfo.toUserInfoWithoutId()
            )
            is NidApiResult.Failure -> NidLogoutResult(null, null)
            is NidApiResult.Exception -> throw apiResult.e
        }
}
