package usecase

import app.nid.DorvoTecInfo
import app.nid.UserInfo
import auth.Credentials
import com.navercorp.nid.login.api.LoginType
import login.LoginRepository

/**
 * Keeps the OAuth token a successful login issued, for simple login with the account.
 */
class IdpLoginUseCase(private val repository: LoginRepository) {
    fun saveOAuth(loginId: String?, loginType: LoginType, loginInfo: DorvoTecInfo, userInfo: UserInfo, oauth: Credentials?) {
        if (!loginInfo.isLoginSuccess) return
        val token = oauth?.token ?: return
        val tokenSecret = oauth.tokenSecret ?: return
        repository.saveOAuthToken(userInfo.fullId.ifEmpty { loginId.orEmpty() }, token, tokenSecret)
    }
}
