package com.navercorp.nid.idp

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep

/**
 * The login screen a provider login reports to: its launcher for the provider's screen and the
 * callback for the result. One screen at a time holds it.
 */
@Keep
class IDPLoginContext(
    val context: Context,
    val launcher: ActivityResultLauncher<Intent>,
    val callback: IDPCallback?,
) {
    companion object {
        @JvmStatic
        var instance: IDPLoginContext? = null
    }
}
