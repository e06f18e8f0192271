/*
 * Wraps a CoroutineSharedPreferences in suspend accessors for string, boolean, int, long and float
 * values and for listing keys, on top of UserDataStore. Each accessor first asks the inherited
 * isAvailable. If that is false, reads return the caller's default or an empty list, and writes
 * and removes do nothing. Otherwise ensureReady is awaited before storage is touched. Each write
 * opens a new editor, makes one change and commits it with applyChanges.
 */
package com.pririnor.payapp.core.storage.userstore

import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.storage.pref.CoroutineSharedPreferences
import coroutine.AppCoroutineScope

class ConcurrentUserDataStore(
    appScope: AppCoroutineScope,
    authSession: AuthSession,
    idNo: String?,
    concurrentStorage: CoroutineSharedPreferences,
    clearOnLogout: Boolean
) : UserDataStore(appScope, authSession, idNo, concurrentStorage, clearOnLogout) {
    /**
     * Same instance handed to the superclass constructor, kept here so the accessors can call its
     * read and editor methods directly.
     */
    private val storage: CoroutineSharedPreferences = concurrentStorage

    suspend fun putStringSafe(key: String, value: String?) {
        // An unavailable store drops the write, and ensureReady is never reached.
        if (!isAvailable()) return
        // Every accessor below awaits this only after isAvailable has passed.
        ensureReady()
        storage.openEditor().writeString(key, value).applyChanges()
    }

    suspend fun getStringSafe(key: String?, defaultValue: String?): String? {
        // An unavailable store skips storage entirely, so getStringSafe("k", null) returns null.
        if (!isAvailable()) return defaultValue
        ensureReady()
        val result = storage.readString(key, defaultValue)
        return result
    }

    suspend fun removeStringSafe(key: String) {
        if (!isAvailable()) return
        ensureReady()
        storage.openEditor().removeKey(key).applyChanges()
    }

    suspend fun putBooleanSafe(key: String, value: Boolean) {
        if (!isAvailable()) return
        ensureReady()
        storage.openEditor().writeBoolean(key, value).applyChanges()
    }

    suspend fun getBooleanSafe(key: String?, defaultValue: Boolean): Boolean {
        if (!isAvailable()) return defaultValue
        ensureReady()
        return storage.readBoolean(key, defaultValue)
    }

    suspend fun putIntSafe(key: String, value: Int) {
        if (!isAvailable()) return
        ensureReady()
        storage.openEditor().writeInt(key, value).applyChanges()
    }

    suspend fun getIntSafe(key: String?, defaultValue: Int): Int {
        if (!isAvailable()) return defaultValue
        ensureReady()
        return storage.readInt(key, defaultValue)
    }

    suspend fun putLongSafe(key: String, value: Long) {
        if (!isAvailable()) return
        ensureReady()
        storage.openEditor().writeLong(key, value).applyChanges()
    }

    suspend fun getLongSafe(key: String?, defaultValue: Long): Long {
        if (!isAvailable()) return defaultValue
        ensureReady()
        return storage.readLong(key, defaultValue)
    }

    suspend fun putFloatSafe(key: String, value: Float) {
        if (!isAvailable()) return
        ensureReady()
        storage.openEditor().writeFloat(key, value).applyChanges()
    }

    suspend fun getFloatSafe(key: String?, defaultValue: Float): Float {
        if (!isAvailable()) return defaultValue
        ensureReady()
        return storage.readFloat(key, defaultValue)
    }

    suspend fun getAllKeysSafe(): List<String> {
        if (!isAvailable()) return emptyList()
        ensureReady()
        // Copies the key set into a new list and discards the values.
        return storage.readAll().keys.toList()
    }

    /**
     * Clears every key in one editor commit, without the isAvailable and ensureReady steps the
     * accessors take.
     */
    override suspend fun purge() {
        storage.openEditor().clearAll().applyChanges()
    }
}
