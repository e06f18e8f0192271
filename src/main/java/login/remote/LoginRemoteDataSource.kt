/*
 * Adapts the LoginApi service to the session layer's LoginApi interface. Every override makes one
 * api call inside handleApi and passes what handleApi returns to a NaverLoginMapper function.
 * Callers therefore get Nid model types rather than raw responses. The class keeps no state
 * besides api.
 */
package login.remote

import app.login2.NaverLoginMapper
import app.nid.AuthResult
import app.nid.NidConfidentIdList
import app.nid.NidDeleteToken
import app.nid.NidIdStatusData
import app.nid.NidLogoutResult
import com.navercorp.nid.base.network.response.handleApi
import login.api2.LoginApi
import login.session.LoginApi as LoginApiSource
import okhttp3.RequestBody

class LoginRemoteDataSource(
    internal val api: LoginApi,
) : LoginApiSource {
    /**
     * The idList string goes to getConfidentIdList as given, and the response is mapped to
     * NidConfidentIdList.
     */
    override suspend fun fetchIdStatus(idList: String): NidConfidentIdList =
        handleApi {
            api.getConfidentIdList(idList)
        }.let { NaverLoginMapper.mapConfidentIdList(it) }

    /**
     * The parameters map is forwarded unchanged to api.deleteToken, and the response is mapped to
     * NidDeleteToken.
     */
    override suspend fun requestLogin(parameters: Map<String, String>): NidDeleteToken =
        handleApi {
            api.deleteToken(parameters = parameters)
        }.let { NaverLoginMapper.mapDeleteToken(it) }

    override suspend fun postRequest(requestBody: RequestBody): NidIdStatusData =
        handleApi {
            api.getStatusList(requestBody)
        }.let { NaverLoginMapper.mapIdStatuses(it) }

    /**
     * userInputId is never sent to the api; only the mapper receives it, together with the
     * response.
     */
    override suspend fun findId(
        userInputId: String,
        entryPoint: String?,
        parameters: Map<String, String>,
    ): AuthResult =
        handleApi {
            api.getLoginResultAndToken(entryPoint = entryPoint, parameters = parameters)
        }.let { NaverLoginMapper.mapLoginResultWithId(userInputId, it) }

    /**
     * Same shape as findId, but the call is getLoginResult instead of getLoginResultAndToken.
     */
    override suspend fun findPassword(
        userInputId: String,
        entryPoint: String?,
        parameters: Map<String, String>,
    ): AuthResult =
        handleApi {
            api.getLoginResult(entryPoint = entryPoint, parameters = parameters)
        }.let { NaverLoginMapper.mapLoginResultWithId(userInputId, it) }

    override suspend fun verifyIdentity(parameters: Map<String, String>): NidLogoutResult =
        handleApi {
            api.getLogoutResult(parameters = parameters)
        }.let { NaverLoginMapper.mapLogoutResult(it) }

    /**
     * Makes the same api call as findId, but maps with mapLoginResult, which takes no user id.
     */
    override suspend fun requestSignUp(
        entryPoint: String?,
        parameters: Map<String, String>,
    ): AuthResult =
        handleApi {
            api.getLoginResultAndToken(entryPoint = entryPoint, parameters = parameters)
        }.let { NaverLoginMapper.mapLoginResult(it) }
}
