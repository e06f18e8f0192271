/*
 * Backs PreferenceStore with androidx EncryptedSharedPreferences and creates the encrypted file
 * lazily on the first read or write. If creation fails, every workaround runs against the file and
 * creation is tried once more. A second failure is logged through NidNelo and rethrown to the
 * caller. Every public method is @Synchronized on the instance, so these reads and writes, and the
 * first creation they trigger, never run at the same time.
 */
package com.navercorp.nid.preference

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import storage.PreferenceStore
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo

class EncryptedPreferenceStore : PreferenceStore {

    /**
     * Workarounds run in list order and their return values are ignored, so each one decides for
     * itself whether the throwable concerns it.
     */
    private val workarounds = listOf(
        IncompatibleSharedPreferencesWorkaround(),
        BadTagPreferencesWorkaround()
    )

    private val lazyPreferences = lazy {
        val context = NidAppContext.ctx
        // The file is protected by an AES256_GCM master key, and StrongBox backing is not
        // requested.
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .setRequestStrongBoxBacked(false)
            .build()

        val result = runCatching {
            EncryptedSharedPreferences.create(
                context,
                "NidEncryptedSharedPreferencesData",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }.recoverCatching { throwable ->
            workarounds.forEach { it.apply(context, "NidEncryptedSharedPreferencesData", throwable) }
            // The retry uses the same settings. If it throws, that new exception becomes the
            // failure handled below.
            EncryptedSharedPreferences.create(
                context,
                "NidEncryptedSharedPreferencesData",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }

        // Because the lazy initializer throws here, the value stays uninitialized and the next
        // call repeats the whole creation, workarounds included.
        result.getOrElse { throwable ->
            NidNelo.error("Failed to create EncryptedSharedPreferences", throwable)
            throw throwable
        }
    }

    @Synchronized
    override fun getBoolean(key: String, default: Boolean): Boolean {
        return lazyPreferences.value.getBoolean(key, default)
    }

    @Synchronized
    override fun putBoolean(key: String, value: Boolean) {
        // The core-ktx edit applies changes asynchronously by default, so the write is visible in
        // memory at once but reaches disk later.
        lazyPreferences.value.edit {
            putBoolean(key, value)
        }
    }

    @Synchronized
    override fun getString(key: String, default: String?): String? {
        return lazyPreferences.value.getString(key, default)
    }

    @Synchronized
    override fun putString(key: String, value: String?) {
        lazyPreferences.value.edit {
            putString(key, value)
        }
    }

    @Synchronized
    override fun getInt(key: String, default: Int): Int {
        return lazyPreferences.value.getInt(key, default)
    }

    @Synchronized
    override fun putInt(key: String, value: Int) {
        lazyPreferences.value.edit {
            putInt(key, value)
        }
    }

    @Synchronized
    override fun getLong(key: String, default: Long): Long {
        return lazyPreferences.value.getLong(key, default)
    }

    @Synchronized
    override fun putLong(key: String, value: Long) {
        lazyPreferences.value.edit {
            putLong(key, value)
        }
    }

    @Synchronized
    override fun getFloat(key: String, default: Float): Float {
        return lazyPreferences.value.getFloat(key, default)
    }

    @Synchronized
    override fun putFloat(key: String, value: Float) {
        lazyPreferences.value.edit {
            putFloat(key, value)
        }
    }

    @Synchronized
    override fun clear() {
        // Removes every key in the encrypted file in one edit.
        lazyPreferences.value.edit {
            clear()
        }
    }

    @Synchronized
    override fun remove(key: String) {
        lazyPreferences.value.edit {
            remove(key)
        }
    }
}
