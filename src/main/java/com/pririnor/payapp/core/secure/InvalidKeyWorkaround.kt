/*
 * Recovers from key failures when opening encrypted preferences. If the error, or any cause in its
 * chain, is an InvalidKeyException or KeyStoreException, recover deletes the master key entry from
 * the Android Keystore and wipes the named preferences file. It then reports success so the caller
 * can rebuild both.
 */
package com.pririnor.payapp.core.secure

import android.content.Context

import androidx.core.content.edit

import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException

import logging.Logger

class InvalidKeyWorkaround : ErrorWorkaround {

    override fun recover(
        context: Context,
        prefName: String,
        throwable: Throwable,
    ): Boolean {
        if (!isKeyException(throwable)) return false

        Logger.warning(throwable, "InvalidKeyWorkaround: Detected InvalidKeyException. Attempting recovery.")

        // Delete the master key from the Android Keystore
        deleteMasterKey()

        // Clear the corrupted shared preferences file
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit {
            clear()
        }
        Logger.info(
            "InvalidKeyWorkaround: Recovery applied. Master key and preferences cleared. " +
                "(file = " + prefName + ")",
        )
        return true
    }

    /**
     * Failures while loading the keystore or deleting the entry are logged and swallowed, so
     * recover still goes on to clear the preferences and return true.
     */
    fun deleteMasterKey() {
        try {
            val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
            if (keyStore.containsAlias(MASTER_KEY_ALIAS)) {
                keyStore.deleteEntry(MASTER_KEY_ALIAS)
                Logger.info("InvalidKeyWorkaround: Deleted master key '$MASTER_KEY_ALIAS' from Android Keystore.")
            }
        } catch (e: Throwable) {
            Logger.error(e, "InvalidKeyWorkaround: Failed to delete master key from Android Keystore.")
        }
    }

    /**
     * Walks the whole cause chain, so a key exception wrapped inside another exception still
     * matches; a null throwable yields false.
     */
    fun isKeyException(throwable: Throwable?): Boolean {
        var current: Throwable? = throwable
        while (current != null) {
            if (current is InvalidKeyException || current is KeyStoreException) {
                return true
            }
            current = current.cause
        }
        return false
    }

    companion object {

        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        /**
         * Alias of the keystore entry that deleteMasterKey removes when it is present.
         */
        const val MASTER_KEY_ALIAS = "_androidx_security_master_key_"
    }
}
