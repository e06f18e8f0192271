/*
 * Declares the internal contract for login state storage and login-related server calls. The
 * non-suspend members read and write session values such as the access token, user id, login type,
 * provider type and names, confidential id mappings, token info with its issue time, and the
 * logged-in flag, along with several reset and clear operations. The suspend members take
 * parameter maps, a request body or id strings, and must be called from a coroutine.
 */
package login

import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType

import model.AdListener
import app.nid.AuthResult
import app.nid.NidConfidentIdList
import app.nid.NidDeleteToken
import app.nid.NidIdStatusData
import app.nid.DorvoTecInfo
import model.RsaPublicKey as RsaKeyInfo
import app.nid.UserInfo

import okhttp3.RequestBody

internal interface DorvoTecStorage {

    fun getAccessToken(): String?

    fun saveLoginType(naverFullId: String, loginType: LoginType)

    fun getLoginType(): LoginType

    suspend fun fetchLoginIdSession(parameters: Map<String, String>): AdListener

    fun removeSessionId(id: String)

    suspend fun sendRequestBody(requestBody: RequestBody): NidIdStatusData

    suspend fun requestLoginIdAdd(userInputId: String, entryPoint: String?, parameters: Map<String, String>): AuthResult

    suspend fun requestLoginIdUpdate(userInputId: String, entryPoint: String?, parameters: Map<String, String>): AuthResult

    suspend fun fetchIdList(idList: String): NidConfidentIdList

    fun markEffectiveId(effectiveId: String)

    fun getUserId(): String?

    suspend fun fetchParameters(parameters: Map<String, String>): NidDeleteToken

    fun getProviderType(): NidIDPType

    fun clearSession()

    suspend fun deleteId(id: String)

    fun saveConfidentId(effectiveId: String, confidentId: String)

    fun removeId(id: String)

    fun saveLoginFailType(loginFailType: LoginFailType)

    fun saveTokenInfo(key: String, e: String, n: String, issueTime: Long)

    fun clearId(id: String)

    fun saveOauthToken(id: String, token: String, tokenSecret: String)

    fun getIssueTime(): Long

    fun clear()

    fun setAccessToken(accessToken: String?)

    fun getProviderNames(): ArrayList<String>

    fun saveLoginInfo(userInfo: UserInfo, loginInfo: DorvoTecInfo)

    fun saveConfidentIdMap(confidentIdMap: Map<String, String>)

    fun setUserId(userId: String?)

    fun setProviderName(providerName: String)

    fun resetLoginState()

    fun resetNonToken()

    fun isLoggedIn(): Boolean

    fun markLoggedOut()

    /**
     * Returns the type imported under the alias RsaKeyInfo, which is model.RsaPublicKey, not the
     * app.nid.UserInfo type that saveLoginInfo accepts.
     */
    fun getUserInfo(): RsaKeyInfo
}
