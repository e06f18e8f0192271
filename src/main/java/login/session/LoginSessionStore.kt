/*
 * Declares the state store behind a login session. It groups account IDs and the account list,
 * user info and the access token, session clearing, login-flow start and failure, an RSA key with
 * its issue time, and OAuth tokens. fetchAccountInfo is the only suspending member, so it must be
 * called from a coroutine.
 */
package login.session

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import app.nid.DorvoTecInfo
import model.RsaPublicKey as RsaKeyInfo
import app.nid.UserInfo

interface LoginSessionStore {

    // ===== account =====
    fun getAccountList(): ArrayList<String>

    fun getUserId(): String?

    fun saveEffectiveId(effectiveId: String)

    fun saveIds(effectiveId: String, confidentId: String)

    fun removeAccount(id: String)

    fun invalidateToken(id: String)

    fun getConfidentId(): String?

    // ===== user =====
    fun saveUserInfo(userInfo: UserInfo, loginInfo: DorvoTecInfo)

    fun getAccessToken(): String?

    fun setAccessToken(accessToken: String?)

    fun getLoginType(): LoginType

    // ===== session =====
    fun refreshSession()

    fun removeSession(id: String)

    fun clearAll()

    fun setUserId(userId: String?)

    // ===== login flow =====
    fun startLogin(naverFullId: String, loginType: LoginType)

    fun onLoginFailed(loginFailType: LoginFailType)

    // ===== etc =====
    fun setProviderName(providerName: String)

    fun saveConfidentIdMap(confidentIdMap: Map<String, String>)

    fun clearLoginState()

    suspend fun fetchAccountInfo(id: String)

    /**
     * A read-only property typed with the RsaPublicKey model under the RsaKeyInfo alias, unlike
     * the getter functions around it.
     */
    val sessionInfo: RsaKeyInfo

    fun saveRsaKey(key: String, e: String, n: String, issueTime: Long)

    fun getKeyIssueTime(): Long

    fun isLoggedIn(): Boolean

    fun logout()

    fun resetAuthState()

    fun saveOAuthToken(id: String, token: String, tokenSecret: String)
}
