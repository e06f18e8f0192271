package com.navercorp.nid.login

import android.app.Activity

/**
 * Ends the SDK's screens when an account flow in the SDK browser completes.
 */
object NidActivityManager {

    /** The browser's join through an identity provider finished: the screen ends with RESULT_OK. */
    @JvmStatic
    fun finishActivityIDPJoinSuccess(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /** The user's update through an identity provider finished: the screen ends with RESULT_OK. */
    @JvmStatic
    fun finishActivityIDPUpdateSuccess(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
