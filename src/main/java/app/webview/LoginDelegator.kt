/*
 * Adapts the bridge LoginManager to DorvoTecManager and the NLoginGlobalUIManager sign-in screens.
 * Login and logout calls are forwarded, and account properties are read from DorvoTecManager again
 * on every access. A single shared listener list lets other code hear about login results, but
 * this object never calls notifyLoggedIn or notifyLoggedOut itself; outside code must call them
 * once a result is known.
 */
package app.webview

import android.app.Activity
import app.bridge.LoginListener
import app.bridge.LoginManager
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityRequestCode
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.DorvoTecManager

object LoginDelegator : LoginManager {
    /**
     * Unsynchronized list; addLoginListener and removeLoginListener keep each listener in it at
     * most once.
     */
    var listeners: MutableList<LoginListener> = mutableListOf()

    @Suppress("DEPRECATION")
    override fun login(activity: Activity, requestCode: Int) {
        DorvoTecManager.startLoginActivityForResult(
            activity, requestCode
        )
    }

    override fun loginWithId(activity: Activity, loginId: String) {
        // An id already in the stored account list opens the sign-in screen with empty fields,
        // just as an empty id does. Only a new, non-empty id is prefilled, and that call also
        // passes false as the sixth flag. For example, loginId "abc" missing from the account list
        // reaches the last branch.
        @Suppress("DEPRECATION")
        if (NidAccountManager.getAccountList() != null && NidAccountManager.getAccountList()
                .contains(loginId)
        ) {
            NLoginGlobalUIManager.startNormalSignInActivity(
                activity, false, "", "", "", true, false
            )
        } else {
            if (loginId.isEmpty()) {
                NLoginGlobalUIManager.startNormalSignInActivity(
                    activity, false, "", "", "", true, false
                )
            } else {
                NLoginGlobalUIManager.startNormalSignInActivity(
                    activity, false, loginId, "", "", false, false
                )
            }
        }
    }

    override fun logout(activity: Activity) {
        DorvoTecManager.logout(activity, null)
    }

    override val isLoggedIn: Boolean get() {
        return DorvoTecManager.isLoggedIn()
    }

    override val userName: String? get() {
        return DorvoTecManager.getEffectiveId()
    }

    override val email: String? get() {
        return DorvoTecManager.getIdNo()
    }

    override val profileImage: String? get() {
        return DorvoTecManager.getLoginAccountInfo()?.mBirthday
    }

    override val userId: String? get() {
        return DorvoTecManager.getCookie()
    }

    /**
     * Always returns the SIGN_IN request-code constant rather than reading any state from the
     * login manager.
     */
    override val loginStatus: Int get() {
        return NidActivityRequestCode.SIGN_IN
    }

    override fun addLoginListener(loginDelegatorListener: LoginListener) {
        if (!listeners.contains(loginDelegatorListener)) {
            listeners.add(loginDelegatorListener)
        }
    }

    override fun removeLoginListener(loginDelegatorListener: LoginListener) {
        if (listeners.contains(loginDelegatorListener)) {
            listeners.remove(loginDelegatorListener)
        }
    }

    /**
     * The live list is iterated directly, so a listener must not add or remove listeners inside
     * its callback; changing the list mid-loop throws ConcurrentModificationException.
     */
    fun notifyLoggedIn() {
        for (listener in listeners) {
            listener.onLoginSuccess()
        }
    }

    /**
     * Logout reaches listeners through onLoginFailure; there is no separate logout callback.
     */
    fun notifyLoggedOut() {
        for (listener in listeners) {
            listener.onLoginFailure()
        }
    }
}
