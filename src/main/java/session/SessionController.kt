package session

import android.app.Activity
import android.view.WindowManager

/**
 * Keeps the screen on for as long as an MST transmission runs, so the phone does not sleep while
 * it is held to the card reader.
 */
class SessionController {

    fun startSession(activity: Activity) {
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun stopSession(activity: Activity) {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
