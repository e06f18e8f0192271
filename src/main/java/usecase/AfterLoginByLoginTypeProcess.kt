package usecase

import app.nid.UserInfo
import login.LoginRepository

/**
 * After a login: keeps whether the account is a confident (protected) id.
 */
class AfterLoginByLoginTypeProcess(private val repository: LoginRepository) {
    operator fun invoke(userInfo: UserInfo) = saveUserInfo(userInfo)

    fun saveUserInfo(userInfo: UserInfo) {
        val confidentId = userInfo.confidentialId ?: return
        repository.saveConfidentId(userInfo.shortId, confidentId)
    }
}
