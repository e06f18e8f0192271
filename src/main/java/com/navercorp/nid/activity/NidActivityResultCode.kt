package com.navercorp.nid.activity

import android.app.Activity
import androidx.annotation.Keep

/**
 * Result codes the SDK's screens finish with.
 */
@Keep
object NidActivityResultCode {
    /** The login finished; same as RESULT_OK. */
    const val COMMON_LOGIN = Activity.RESULT_OK

    /** The login web page reported that authentication failed; the extras carry its message. */
    const val NID_WEB_VIEW_AUTH_FAIL = 730
}
