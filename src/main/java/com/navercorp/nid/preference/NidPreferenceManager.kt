/*
 * Stores key-value settings in one of two PreferenceStore backends and exposes them through
 * static, mostly synchronized companion functions backed by a lazily created singleton. The
 * backend is chosen by a boolean flag kept in a separate plain SharedPreferences file; that flag
 * is read once at construction and written by the switch to AES. Each public companion call
 * delegates to a private underscore method on the singleton, which forwards to the current store.
 * Migration copies every entry from the AES store into the current one through the typed save and
 * load paths, then deletes the AES file.
 */
package com.navercorp.nid.preference

import android.content.Context
import androidx.annotation.Keep
import androidx.core.content.edit
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.log.NidLog
import storage.PreferenceStore

/**
 * Preference 관리자 클래스 입니다.
 */
@Keep
class NidPreferenceManager(
        val context: Context
) {

    /**
     * Chosen in init from the persisted flag; reassigned only by the switch to AES.
     */
    private var preferences: PreferenceStore

    init {
        preferences = if (isAESPreference()) {
            AesSharedPreferencesStore()
        } else {
            EncryptedPreferenceStore()
        }
    }

    private val AES_PREF_NAME = "NidAESSharedPreferencesData"

    private fun _clear() {
        preferences.clear()
    }

    private fun _isPreferencesEnabled(): Boolean {
        NidLog.d(TAG, "called _isPreferencesEnabled()")

        // Maps the active store to the name of the SharedPreferences file it is expected to write,
        // so that raw file can be inspected directly.
        val filename: String = when (preferences) {
            is AesSharedPreferencesStore -> {
                "NidAESSharedPreferencesData"
            }
            is EncryptedPreferenceStore  -> {
                "NidEncryptedSharedPreferencesData"
            }
            else -> {
                ""
            }
        }

        val spData = NidAppContext
                .ctx
                .getSharedPreferences(filename, Context.MODE_PRIVATE)
                .all

        // These two entries are the keysets that androidx security-crypto encrypted preferences
        // keep in the file, so dropping them means only data entries decide the result.
        spData.remove("__androidx_security_crypto_encrypted_prefs_key_keyset__")
        spData.remove("__androidx_security_crypto_encrypted_prefs_value_keyset__")
        NidLog.d(TAG, "_isPreferencesEnabled() | sharedPreferences data : $spData")
        // For example, a file holding just the two keyset entries yields false, while one extra
        // entry yields true.
        return spData.isNotEmpty()
    }

    private fun _load(key: String, default: Boolean = false): Boolean {
        return preferences.getBoolean(key, default)
    }

    /**
     * AES 기반으로 저장된 값이 있으면 새로운 Preference 로 마이그레이션 진행합니다.
     */
    private fun _migration() {
        // There is nothing to copy when AES is already the active store.
        if (preferences is AesSharedPreferencesStore) {
            return
        }

        val aesPrefs = AesSharedPreferencesStore()

        val ret = runCatching {
            // Every write and read goes through the companion set, get, save and load functions,
            // which target the singleton. Migration is invoked on that singleton, so the writes
            // land in this instance's store.
            for ((key, value) in aesPrefs.getAll()) {
                // Each entry is written and read back up to three times, stopping as soon as the
                // value read equals the one written; after the third attempt the loop moves on
                // either way. A null value never counts as confirmed, so it is written all three
                // times.
                for (i in 0 until 3) {
                    set(key, value)
                    val loaded = get(key, value)
                    if (value != null && value == loaded) {
                        break
                    }
                }
            }
        }

        // Only the message is logged before returning, so the caller of migration is not told that
        // it failed.
        ret.exceptionOrNull()?.let {
            NidLog.e(TAG, "aesPreferenceMigration Failed. e : ${it.message}")
            return
        }

        // The AES file is deleted only after copying succeeded. An exception stops copying the
        // remaining entries and keeps the file.
        NidAppContext.ctx.deleteSharedPreferences(AES_PREF_NAME)
    }

    private fun _remove(key: String) {
        preferences.remove(key)
    }

    /**
     * Goes through the companion clear, which reaches this same singleton's store.
     */
    private fun _removeAll() {
        clear()
    }

    private fun _save(key: String, value: Boolean) {
        preferences.putBoolean(key, value)
    }

    /**
     * NID AES 기반 preference 저장 여부를 업데이트 합니다.
     */
    private fun _switchPreferenceToAES() {
        // The flag is written first so later constructions start with AES; the store swap itself
        // affects only this instance from now on.
        setAESPreference(true)
        preferences = AesSharedPreferencesStore()
    }

    private fun _load(key: String, default: Int = 0): Int {
        return preferences.getInt(key, default)
    }

    private fun _save(key: String, value: Int) {
        preferences.putInt(key, value)
    }

    private fun _load(key: String, default: Long = 0L): Long {
        return preferences.getLong(key, default)
    }

    private fun _save(key: String, value: Long) {
        preferences.putLong(key, value)
    }

    private fun _load(key: String, default: String? = null): String? {
        return preferences.getString(key, default)
    }

    private fun _save(key: String, value: String?) {
        preferences.putString(key, value)
    }

    private fun _load(key: String, default: Float = 0f): Float {
        return preferences.getFloat(key, default)
    }

    private fun _save(key: String, value: Float) {
        preferences.putFloat(key, value)
    }

    /**
     * Reads the key back with a zero-like default of the sample value's type. For example, an Int
     * 5 leads to load(key, 0), so a missing key returns 0 and fails the equality check in
     * migration. A null sample matches the String? branch and loads with an empty-string default,
     * and types outside the five give null.
     */
    private fun get(key: String, value: Any?): Any? {
        return when (value) {
            is Int      -> load(key, 0)
            is Long     -> load(key, 0L)
            is String?  -> load(key, "")
            is Boolean  -> load(key, false)
            is Float    -> load(key, 0f)
            else        -> null
        }
    }

    /**
     * A missing flag reads as false, so without it the encrypted store is chosen.
     */
    private fun isAESPreference(): Boolean {
        return context
                .getSharedPreferences(NID_PREF_TYPE_PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(IS_AES_PREFERENCE, false)
    }

    /**
     * A null value matches String? and stores a null string; any other unlisted type is only
     * logged and not stored.
     */
    private fun set(key: String, value: Any?) {
        when (value) {
            is Int      -> save(key, value)
            is Long     -> save(key, value)
            is String?  -> save(key, value)
            is Boolean  -> save(key, value)
            is Float    -> save(key, value)
            else        -> NidLog.d(TAG, "Preferences Set() fail | key:$key")
        }
    }

    /**
     * The KTX edit block applies asynchronously by default, so the flag is persisted in the
     * background.
     */
    private fun setAESPreference(state: Boolean) {
        context
                .getSharedPreferences(NID_PREF_TYPE_PREF_NAME, Context.MODE_PRIVATE)
                .edit {
                    putBoolean(IS_AES_PREFERENCE, state)
                }
    }

    @Keep
    companion object {
        private const val TAG = "NidPreferenceManager"
        private const val NID_PREF_TYPE_PREF_NAME = "NidPrefType"
        private const val IS_AES_PREFERENCE = "IS_AES_PREFERENCE"
        /**
         * Created on first use by getInstance and never reset here.
         */
        private var instance: NidPreferenceManager? = null

        /**
         * Synchronized so that concurrent first calls create only one instance; it uses the
         * application context holder, not a caller's context.
         */
        @JvmStatic
        @Synchronized
        private fun getInstance(): NidPreferenceManager {
            if (instance == null) {
                instance = NidPreferenceManager(NidAppContext.ctx)
            }
            return instance!!
        }

        /**
         * Companion functions lock the companion object; nested calls from the singleton, such as
         * removeAll reaching clear, re-enter the same lock.
         */
        @JvmStatic
        @Synchronized
        fun clear() {
            getInstance()._clear()
        }

        /**
         * 저장된 데이터가 있는 경우 true, 아닌 경우 false.
         */
        @JvmStatic
        fun isPreferencesEnabled(): Boolean {
            // Not synchronized itself, but getInstance is, so creation is still guarded.
            return getInstance()._isPreferencesEnabled()
        }

        /**
         * The overload is picked at compile time by the default or value type, and each one
         * forwards to the matching typed store call.
         */
        @JvmStatic
        @Synchronized
        fun load(key: String, default: Boolean = false): Boolean {
            return getInstance()._load(key, default)
        }

        /**
         * AES 기반으로 저장된 값이 있으면 새로운 Preference 로 마이그레이션 진행합니다.
         */
        @JvmStatic
        @Synchronized
        fun migration() {
            getInstance()._migration()
        }

        @JvmStatic
        @Synchronized
        fun remove(key: String) {
            getInstance()._remove(key)
        }

        @JvmStatic
        @Synchronized
        fun removeAll() {
            getInstance()._removeAll()
        }

        @JvmStatic
        @Synchronized
        fun save(key: String, value: Boolean) {
            getInstance()._save(key, value)
        }

        /**
         * AES Preference 저장 여부를 업데이트 합니다.
         */
        @JvmStatic
        @Synchronized
        fun switchPreferenceToAES() {
            getInstance()._switchPreferenceToAES()
        }

        @JvmStatic
        @Synchronized
        fun load(key: String, default: Int = 0): Int {
            return getInstance()._load(key, default)
        }

        @JvmStatic
        @Synchronized
        fun save(key: String, value: Int) {
            getInstance()._save(key, value)
        }

        @JvmStatic
        @Synchronized
        fun load(key: String, default: Long = 0L): Long {
            return getInstance()._load(key, default)
        }

        @JvmStatic
        @Synchronized
        fun save(key: String, value: Long) {
            getInstance()._save(key, value)
        }

        @JvmStatic
        @Synchronized
        fun load(key: String, default: String? = null): String? {
            return getInstance()._load(key, default)
        }

        @JvmStatic
        @Synchronized
        fun save(key: String, value: String?) {
            getInstance()._save(key, value)
        }

        @JvmStatic
        @Synchronized
        fun load(key: String, default: Float = 0f): Float {
            return getInstance()._load(key, default)
        }

        @JvmStatic
        @Synchronized
        fun save(key: String, value: Float) {
            getInstance()._save(key, value)
        }
    }
}
