package usecase

import app.login.legacy.LegacyLoginBroadcaster
import app.nid.DorvoTecInfo
import app.nid.UserInfo
import com.navercorp.nid.login.api.LoginType
import login.LoginRepository

/**
 * After a login request was answered and stored: tells the app that the login of id finished.
 */
class LoginProcessAssociatedWithId(private val repository: LoginRepository) {
    operator fun invoke(id: String?, loginType: LoginType, loginInfo: DorvoTecInfo, userInfo: UserInfo, broadcaster: LegacyLoginBroadcaster?) =
        process(id, loginType, loginInfo, userInfo, broadcaster)

    fun process(id: String?, loginType: LoginType, loginInfo: DorvoTecInfo, userInfo: UserInfo, broadcaster: LegacyLoginBroadcaster?) {
        if (loginInfo.isLoginSuccess && loginType.isSimpleLogin) {
            repository.saveEffectiveId(userInfo.shortId)
        }
        broadcaster?.sendLoginFinishBroadcast()
    }
}
