/*
 * Keeps one key string per database, stored under the database name in a preferences file from
 * SecureSharedPreferenceFactory and wrapped for suspending reads and writes.
 */
package com.pririnor.payapp.core.storage.database

import android.content.Context
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import com.pririnor.payapp.core.storage.pref.ConcurrentSharedPreferencesImpl
import com.pririnor.payapp.core.storage.pref.CoroutineSharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatabaseKeyStore @Inject constructor(
    @ApplicationContext context: Context
) {

    /**
     * The preferences are built on the first getKey or setKey call, not when Hilt constructs the
     * singleton.
     */
    private val prefs: CoroutineSharedPreferences by lazy { createPrefs(context) }

    suspend fun getKey(databaseName: String): String? {
        // Returns null when no key has been stored for this database name.
        return prefs.readString(databaseName, null)
    }

    /**
     * Writing again under the same database name replaces the earlier key.
     */
    suspend fun setKey(databaseName: String, key: String) {
        prefs.openEditor().writeString(key = databaseName, value = key).applyChanges()
    }

    companion object {
        const val PREFS_NAME = "pay_database_keystore"

        private fun createPrefs(context: Context): ConcurrentSharedPreferencesImpl {
            val encryptedPrefs = SecureSharedPreferenceFactory.getSharedPreferences(context, PREFS_NAME)
            return ConcurrentSharedPreferencesImpl(encryptedPrefs)
        }
    }
}
