/*
 * Resets an encrypted preferences file when opening it failed with AEADBadTagException, by
 * clearing the file so a later create starts fresh. Each file name is reset at most once per
 * instance.
 */
package com.navercorp.nid.preference

import android.content.Context

class BadTagPreferencesWorkaround : EncryptedSharedPreferenceWorkaround {
    private val resetFiles = mutableMapOf<String, Boolean>()

    override fun apply(context: Context, fileName: String, throwable: Throwable): Boolean {
        if (resetFiles[fileName] == true) return false

        val isBadTag = throwable.toString().contains("AEADBadTagException")
        if (!isBadTag) return false

        resetFiles[fileName] = true
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            .edit().clear().apply()
        return true
    }
}
