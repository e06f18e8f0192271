package usecase

import app.nid.DorvoTecInfo
import app.nid.UserInfo
import login.LoginRepository

/**
 * After the server answered a logout: the device drops the login (stored result and login cookies).
 */
class LogoutPostProcessAssociatedWithCredentials(private val repository: LoginRepository) {
    operator fun invoke(userInfo: UserInfo, loginInfo: DorvoTecInfo) = repository.clearLogin()
}
