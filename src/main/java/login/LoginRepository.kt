package login

import app.nid.AuthResult
import app.nid.DorvoTecInfo
import app.nid.NidIdStatusData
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
}
