/*
 * Implements the login repository by handing each call to one of two sources: the suspend network
 * calls go to the remote data source, and the device-side state (account list, RSA key, ids,
 * tokens, login flags) goes to the session store. The one call that reaches past both is
 * clearLogin, which works on the process-wide preference and cookie managers directly. No method
 * adds caching or retries, so the sources' results and thrown errors reach the caller unchanged.
 */
package login.repository

import app.nid.AuthResult
import app.nid.DorvoTecInfo
import app.nid.NidDeleteToken
import app.nid.NidIdStatusData
import app.nid.NidLogoutResult
import app.nid.UserInfo
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import login.LoginRepository
import login.remote.LoginRemoteDataSource
import login.session.LoginSessionStore
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.preference.DorvoTecPreferenceManager
import model.RsaPublicKey
import okhttp3.RequestBody

/**
 * Login state kept on the device (local) and the login server (remote).
 */
class LoginRepositoryImpl(
    private val local: LoginSessionStore,
    private val remote: LoginRemoteDataSource,
) : LoginRepository {

    /**
     * The four suspend remote calls here pass their arguments straight to the remote source's
     * findId, requestSignUp, verifyIdentity and requestLogin. Those names differ from this
     * interface's, so a change to one of those remote methods changes the matching step here.
     */
    override suspend fun loginWithToken(userInputId: String, entryPoint: String?, parameters: Map<String, String>): AuthResult =
        remote.findId(userInputId, entryPoint, parameters)

    override suspend fun loginWithVerifiedToken(entryPoint: String?, parameters: Map<String, String>): AuthResult =
        remote.requestSignUp(entryPoint, parameters)

    override suspend fun fetchIdStatuses(requestBody: RequestBody): NidIdStatusData = remote.postRequest(requestBody)

    override fun getAccountList(): List<String> = local.getAccountList()

    override fun getRsaKey(): RsaPublicKey = local.sessionInfo

    override fun saveRsaKey(key: RsaPublicKey) {
        // The key's fields go in the store's order: name, exponent, modulus. The save time is in
        // whole epoch seconds, and the integer division drops the milliseconds, so
        // 1_700_000_000_999 ms is stored as 1_700_000_000.
        local.saveRsaKey(key.publicKeyName, key.exponent, key.publicKey, System.currentTimeMillis() / 1000)
    }

    override fun startLogin(naverFullId: String, loginType: LoginType) = local.startLogin(naverFullId, loginType)

    override fun onLoginFailed(loginFailType: LoginFailType) = local.onLoginFailed(loginFailType)

    override fun saveUserInfo(userInfo: UserInfo, loginInfo: DorvoTecInfo) = local.saveUserInfo(userInfo, loginInfo)

    override fun saveEffectiveId(effectiveId: String) = local.saveEffectiveId(effectiveId)

    override fun saveConfidentId(effectiveId: String, confidentId: String) = local.saveIds(effectiveId, confidentId)

    override fun saveConfidentIdMap(confidentIdMap: Map<String, String>) = local.saveConfidentIdMap(confidentIdMap)

    override fun saveOAuthToken(id: String, token: String, tokenSecret: String) = local.saveOAuthToken(id, token, tokenSecret)

    /** Removes id from the system account store (the local store names this fetchAccountInfo). */
    override suspend fun removeAccount(id: String) = local.fetchAccountInfo(id)

    override suspend fun logout(parameters: Map<String, String>): NidLogoutResult = remote.verifyIdentity(parameters)

    /**
     * Works on process-wide state rather than the session store: the saved login result is set to
     * null and the login cookie is removed, so one call drops both.
     */
    override fun clearLogin() {
        DorvoTecPreferenceManager.setLoginResult(null)
        NidCookieManager.getInstance().removeNidCookie()
    }

    override fun clearAccountInfo() = local.clearAll()

    /**
     * Goes only to the store's clearLoginState; it touches neither the cookies nor the saved login
     * result, which clearLogin drops.
     */
    override fun startLogout() = local.clearLoginState()

    override suspend fun deleteToken(parameters: Map<String, String>): NidDeleteToken = remote.requestLogin(parameters)
}
