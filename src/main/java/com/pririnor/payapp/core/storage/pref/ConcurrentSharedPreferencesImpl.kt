/*
 * Wraps an Android SharedPreferences so coroutine callers get suspending reads and writes that
 * share one Mutex, while the plain SharedPreferences API reaches the same store directly. Each
 * suspending read holds the lock only for its single delegate call. Writes go through a
 * SafeEditorImpl from openEditor: its write methods stage changes on a platform editor without
 * locking, and commitChanges or applyChanges take the same lock to publish them. The plain
 * getters, edit and listener methods never touch the mutex, so they can run alongside locked
 * calls.
 */
package com.pririnor.payapp.core.storage.pref

import android.content.SharedPreferences
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * [SharedPreferences] wrapper whose suspending accessors run under a shared [Mutex].
 */
internal class ConcurrentSharedPreferencesImpl(sharedPreferences: SharedPreferences) : CoroutineSharedPreferences,
    SharedPreferences {

    /**
     * Every locked and unlocked path ends in this one store, so both see the same data.
     */
    private val delegate = sharedPreferences
    /**
     * Non-reentrant mutex shared by this instance and every editor made by openEditor, so Safe reads
     * never overlap a commitChanges or applyChanges. A Safe call made while this lock is already held
     * suspends forever.
     */
    private val mutex = Mutex()

    /**
     * Wraps one platform editor and the parent's mutex, so that only publishing changes is
     * serialised with the parent's Safe reads.
     */
    class SafeEditorImpl(mutex: Mutex, editor: SharedPreferences.Editor) :
        CoroutineSharedPreferences.CoroutineEditor, SharedPreferences.Editor {
        private val delegate = editor
        private val mutex = mutex

        // Each write method stages the value on the wrapped editor and returns this wrapper, so a
        // chain like writeInt then writeString then commitChanges stays on the coroutine API.
        override fun writeString(
            key: String?, value: String?
        ): CoroutineSharedPreferences.CoroutineEditor =
            delegate.putString(key, value).let { this }

        override fun writeStringSet(
            key: String?,
            values: Set<String>?
        ): CoroutineSharedPreferences.CoroutineEditor =
            delegate.putStringSet(key, values).let { this }

        override fun writeInt(
            key: String?, value: Int
        ): CoroutineSharedPreferences.CoroutineEditor =
            delegate.putInt(key, value).let { this }

        override fun writeLong(
            key: String?, value: Long
        ): CoroutineSharedPreferences.CoroutineEditor =
            delegate.putLong(key, value).let { this }

        override fun writeFloat(
            key: String?, value: Float
        ): CoroutineSharedPreferences.CoroutineEditor =
            delegate.putFloat(key, value).let { this }

        override fun writeBoolean(
            key: String?, value: Boolean
        ): CoroutineSharedPreferences.CoroutineEditor =
            delegate.putBoolean(key, value).let { this }

        // Removal is staged like a write and takes effect only when the edits are committed or
        // applied.
        override fun removeKey(key: String?): CoroutineSharedPreferences.CoroutineEditor =
            delegate.remove(key).let { this }

        override fun clearAll(): CoroutineSharedPreferences.CoroutineEditor =
            delegate.clear().let { this }

        // The lock is held for the whole synchronous commit, so a Safe read waits for the disk
        // write, and the Boolean result of commit is returned as is.
        override suspend fun commitChanges(): Boolean = mutex.withLock { delegate.commit() }

        // Under SharedPreferences rules, apply updates memory at once and writes to disk later, so
        // the lock spans only the in-memory update.
        override suspend fun applyChanges() = mutex.withLock { delegate.apply() }

        // These plain Editor overrides skip the mutex, so committing through them is not ordered
        // against Safe reads.
        override fun apply() = delegate.apply()

        override fun commit(): Boolean = delegate.commit()

        // The plain put, remove and clear methods return the platform editor rather than this
        // wrapper, so a chain continued from them leaves the coroutine API.
        override fun clear(): SharedPreferences.Editor = delegate.clear()

        override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor =
            delegate.putBoolean(key, value)

        override fun putFloat(key: String?, value: Float): SharedPreferences.Editor =
            delegate.putFloat(key, value)

        override fun putInt(key: String?, value: Int): SharedPreferences.Editor =
            delegate.putInt(key, value)

        override fun putLong(key: String?, value: Long): SharedPreferences.Editor =
            delegate.putLong(key, value)

        override fun putString(key: String?, value: String?): SharedPreferences.Editor =
            delegate.putString(key, value)

        override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor =
            delegate.putStringSet(key, values)

        override fun remove(key: String?): SharedPreferences.Editor =
            delegate.remove(key)
    }

    /**
     * The lock covers only creating the editor and is released before any put, so other coroutines
     * can read or commit between openEditor and commitChanges.
     */
    override suspend fun openEditor(): CoroutineSharedPreferences.CoroutineEditor =
        mutex.withLock {
            // Each call builds a new wrapper around a fresh platform editor, so edits staged on
            // one editor are not visible through another.
            SafeEditorImpl(mutex, delegate.edit())
        }

    override suspend fun readString(
        key: String?, defaultValue: String?
    ): String? =
        mutex.withLock { delegate.getString(key, defaultValue) }

    /**
     * A null result becomes an empty set; for example, a missing key with a null default yields
     * emptySet() instead of null.
     */
    override suspend fun readStringSet(
        key: String?, defaultValue: Set<String>?
    ): Set<String> =
        mutex.withLock { delegate.getStringSet(key, defaultValue) ?: emptySet() }

    override suspend fun readInt(
        key: String?, defaultValue: Int
    ): Int =
        mutex.withLock { delegate.getInt(key, defaultValue) }

    override suspend fun readLong(
        key: String?, defaultValue: Long
    ): Long =
        mutex.withLock { delegate.getLong(key, defaultValue) }

    override suspend fun readFloat(
        key: String?, defaultValue: Float
    ): Float =
        mutex.withLock { delegate.getFloat(key, defaultValue) }

    override suspend fun readBoolean(
        key: String?, defaultValue: Boolean
    ): Boolean =
        mutex.withLock { delegate.getBoolean(key, defaultValue) }

    override suspend fun hasKey(key: String?): Boolean =
        mutex.withLock { delegate.contains(key) }

    /**
     * The lock covers only fetching the map, so reading it afterwards happens outside the mutex.
     */
    override suspend fun readAll(): MutableMap<String, *> =
        mutex.withLock { delegate.all }

    /**
     * The keys are copied into a new list while locked, so the result does not change when the
     * store changes later.
     */
    override suspend fun getKeyList(): MutableList<String> =
        mutex.withLock { delegate.all.keys.toMutableList() }

    /**
     * Listener registration takes the same lock, so it waits for any commit or read in progress.
     */
    override suspend fun registerChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        mutex.withLock { delegate.registerOnSharedPreferenceChangeListener(listener) }

    override suspend fun unregisterChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        mutex.withLock { delegate.unregisterOnSharedPreferenceChangeListener(listener) }

    /**
     * Unlike registerChangeListener, this path never takes the mutex.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        delegate.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        delegate.unregisterOnSharedPreferenceChangeListener(listener)

    /**
     * The editor returned here is the raw platform editor, so its commit and apply never take the
     * mutex.
     */
    override fun edit(): SharedPreferences.Editor = delegate.edit()

    override fun getAll(): MutableMap<String, *> = delegate.all

    override fun getString(
        key: String?, defValue: String?
    ): String? = delegate.getString(key, defValue)

    override fun getStringSet(
        key: String?,
        defValues: MutableSet<String>?
    ): MutableSet<String>? =
        delegate.getStringSet(key, defValues)

    override fun getInt(
        key: String?, defValue: Int
    ): Int = delegate.getInt(key, defValue)

    override fun getLong(
        key: String?, defValue: Long
    ): Long = delegate.getLong(key, defValue)

    override fun getFloat(
        key: String?, defValue: Float
    ): Float = delegate.getFloat(key, defValue)

    override fun getBoolean(
        key: String?, defValue: Boolean
    ): Boolean = delegate.getBoolean(key, defValue)

    /**
     * Like the other plain getters, contains reads the store directly without waiting for the
     * lock.
     */
    override fun contains(key: String?): Boolean =
        delegate.contains(key)
}
