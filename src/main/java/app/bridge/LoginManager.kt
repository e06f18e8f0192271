/*
 * Abstracts login: callers register LoginListener instances for outcomes, start login from an
 * Activity with a request code or an id, log out, and read login state and nullable profile
 * fields.
 */
package app.bridge

import android.app.Activity

interface LoginManager {
    val isLoggedIn: Boolean
    val loginStatus: Int
    fun addLoginListener(loginDelegatorListener: LoginListener)
    fun removeLoginListener(loginDelegatorListener: LoginListener)
    fun login(activity: Activity, requestCode: Int)
    fun loginWithId(activity: Activity, loginId: String)
    fun logout(activity: Activity)
    val userId: String?
    val userName: String?
    val email: String?
    val profileImage: String?
}
