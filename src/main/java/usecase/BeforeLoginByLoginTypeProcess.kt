package usecase

import app.login.legacy.LegacyLoginBroadcaster
import com.navercorp.nid.login.api.LoginType
import login.LoginRepository

/**
 * Before a login request: records the attempt and tells the app that a login starts.
 */
class BeforeLoginByLoginTypeProcess(private val repository: LoginRepository) {
    operator fun invoke(id: String?, loginType: LoginType, broadcaster: LegacyLoginBroadcaster?) = process(id, loginType, broadcaster)

    fun process(id: String?, loginType: LoginType, broadcaster: LegacyLoginBroadcaster?) {
        repository.startLogin(id.orEmpty(), loginType)
        broadcaster?.sendLoginStartBroadcast(id)
    }
}
