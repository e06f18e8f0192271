package listener

import android.app.Activity

/**
 * Set by the app (DorvoTecManager.setGlobalLoginUIHandler) to decide what a login screen does
 * after a successful login instead of closing.
 */
interface LoginSuccessListener {
    fun isEnabled(): Boolean

    fun handle(activity: Activity)
}
