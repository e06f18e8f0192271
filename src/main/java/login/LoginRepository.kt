package login

import app.nid.AuthResult
import app.nid.DorvoTecInfo
import app.nid.NidDeleteToken
import app.nid.NidIdStatusData
import app.nid.NidLogoutResult
import app.nid.UserInfo
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import model.RsaPublicKey
import okhttp3.RequestBody

/**
 * Login state of the SDK and the login server's requests, for the login screens' use cases.
 */
interface LoginRepository {
    /** ID/password login that issues a token (/naver.oauth); userInputId is the id typed. */
    suspend fun loginWithToken(userInputId: String, entryPoint: String?, parameters: Map<String, String>): AuthResult

    /** Login that issues a token for an already verified login (identity provider, passkey). */
    suspend fun loginWithVerifiedToken(entryPoint: String?, parameters: Map<String, String>): AuthResult

    /** Status of the stored ids for this device (/login/ext/getStatusList). */
    suspend fun fetchIdStatuses(requestBody: RequestBody): NidIdStatusData

    fun getAccountList(): List<String>

    fun getRsaKey(): RsaPublicKey

    fun saveRsaKey(key: RsaPublicKey)

    fun startLogin(naverFullId: String, loginType: LoginType)

    fun onLoginFailed(loginFailType: LoginFailType)

    fun saveUserInfo(userInfo: UserInfo, loginInfo: DorvoTecInfo)

    fun saveEffectiveId(effectiveId: String)

    fun saveConfidentId(effectiveId: String, confidentId: String)

    fun saveConfidentIdMap(confidentIdMap: Map<String, String>)

    fun saveOAuthToken(id: String, token: String, tokenSecret: String)

    suspend fun removeAccount(id: String)

    /** Ends the session of the login cookie on the server (/dorvotec.logout). */
    suspend fun logout(parameters: Map<String, String>): NidLogoutResult

    /** Drops the login of this device: the stored login result and the login cookies. */
    fun clearLogin()

    /** Forgets the account the SDK holds as logged in. */
    fun clearAccountInfo()

    /** Marks the start of a logout, so no cookie refresh of the ending session is asked for. */
    fun startLogout()

    /** Asks the server to delete an issued token (/naver.oauth mode=delete_token). */
    suspend fun deleteToken(parameters: Map<String, String>): NidDeleteToken
}
