package usecase

import app.nid.DorvoTecInfo
import app.nid.UserInfo
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import login.LoginRepository

/**
 * Stores the outcome of a login: a success of a type that keeps its result becomes the current
 * login; a failure is recorded for the next automatic login. isSessionOnly marks a login the
 * user did not ask to stay signed in with.
 */
class LoginCredentialsUseCase(private val repository: LoginRepository) {
    operator fun invoke(loginType: LoginType, userInfo: UserInfo, loginInfo: DorvoTecInfo) =
        saveCredentials(loginType = loginType, userInfo = userInfo, loginInfo = loginInfo)

    fun saveCredentials(isSessionOnly: Boolean = false, loginType: LoginType, userInfo: UserInfo, loginInfo: DorvoTecInfo) {
        when {
            loginInfo.isLoginSuccess -> {
                repository.onLoginFailed(LoginFailType.NONE)
                if (loginType.isSaveResult) {
                    repository.saveUserInfo(userInfo, loginInfo)
                    repository.saveEffectiveId(userInfo.shortId)
                }
            }
            loginInfo.isInternalError -> repository.onLoginFailed(LoginFailType.INTERNAL_ERROR)
            else -> repository.onLoginFailed(LoginFailType.LOGIN_FAIL)
        }
    }
}
