package listener

import android.app.Activity

/**
 * Set by the app (DorvoTecManager.setGlobalLoginUIHandler) to take over when a login screen
 * starts.
 */
interface ActivityStartedListener {
    fun isEnabled(): Boolean

    fun handle(activity: Activity)
}
