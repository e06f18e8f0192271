package com.navercorp.nid.preference

import android.content.Context

/**
 * Repairs a preference file that EncryptedSharedPreferences could not open. Returns true when it
 * changed something, so that opening is worth a retry.
 */
interface EncryptedSharedPreferenceWorkaround {
    fun apply(context: Context, fileName: String, throwable: Throwable): Boolean
}
