package com.navercorp.nid.preference

import android.content.Context
import java.security.GeneralSecurityException

/**
 * Clears a preference file that holds data in a form the encrypted store cannot read, such as a
 * file written before encryption or with a key that is gone. Each file is cleared once.
 */
class IncompatibleSharedPreferencesWorkaround : EncryptedSharedPreferenceWorkaround {
    private val resetFiles = mutableMapOf<String, Boolean>()

    override fun apply(context: Context, fileName: String, throwable: Throwable): Boolean {
        if (resetFiles[fileName] == true) return false

        val causes = generateSequence(throwable) { it.cause }.toList()
        val isIncompatible = causes.any {
            it is GeneralSecurityException || it is ClassCastException ||
                it.javaClass.simpleName == "InvalidProtocolBufferException"
        }
        if (!isIncompatible) return false

        resetFiles[fileName] = true
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            .edit().clear().apply()
        return true
    }
}
