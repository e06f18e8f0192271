/*
 * Recovers from protocol buffer parse failures by clearing the named preferences file, at most
 * once per file name for this instance's lifetime.
 */
package com.pririnor.payapp.core.secure

import android.content.Context

class ProtoErrorWorkaround : ErrorWorkaround {

    /*
    Preferences already cleared, to avoid cyclic recursion/loop.
     */
    val clearedPrefs = mutableMapOf<String, Boolean>()

    override fun recover(
        context: Context,
        prefName: String,
        throwable: Throwable,
    ): Boolean {
        // A second failure on an already cleared file is left unhandled, which stops an endless
        // clear-and-retry loop.
        if (true == clearedPrefs[prefName]) return false
        if (isProtoError(throwable).not()) return false
        clearedPrefs[prefName] = true

        // known proto error workaround
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().clear().apply()
        return true
    }

    fun isProtoError(throwable: Throwable): Boolean {
        return throwable.toString().contains("InvalidProtocolBufferException")
    }
}
