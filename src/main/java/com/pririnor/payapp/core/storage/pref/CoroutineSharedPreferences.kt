/*
 * Declares a SharedPreferences that adds suspend reads with defaults, key listing, and listener
 * registration. It also provides an editor whose write methods return CoroutineEditor, so calls
 * chain without casting back from SharedPreferences.Editor. Changes made in the editor are saved
 * through the suspend applyChanges or commitChanges.
 */
package com.pririnor.payapp.core.storage.pref

import android.content.SharedPreferences

interface CoroutineSharedPreferences : SharedPreferences {
    suspend fun hasKey(key: String?): Boolean
    suspend fun getKeyList(): List<String>
    suspend fun readAll(): Map<String, *>
    suspend fun openEditor(): CoroutineEditor

    // Coroutine 호환 편의 읽기 함수(필요 시 사용)
    suspend fun readString(key: String?, def: String?): String?
    suspend fun readInt(key: String?, def: Int): Int
    suspend fun readLong(key: String?, def: Long): Long
    suspend fun readFloat(key: String?, def: Float): Float
    suspend fun readBoolean(key: String?, def: Boolean): Boolean
    /**
     * The return type is non-null even though def may be null, so an implementation must supply a
     * set when def is null.
     */
    suspend fun readStringSet(key: String?, def: Set<String>?): Set<String>

    // 리스너
    suspend fun registerChangeListener(l: SharedPreferences.OnSharedPreferenceChangeListener?)
    suspend fun unregisterChangeListener(l: SharedPreferences.OnSharedPreferenceChangeListener?)

    interface CoroutineEditor : SharedPreferences.Editor {
        fun writeString(key: String?, value: String?): CoroutineEditor
        fun writeInt(key: String?, value: Int): CoroutineEditor
        fun writeLong(key: String?, value: Long): CoroutineEditor
        fun writeFloat(key: String?, value: Float): CoroutineEditor
        fun writeBoolean(key: String?, value: Boolean): CoroutineEditor
        fun writeStringSet(key: String?, values: Set<String>?): CoroutineEditor
        fun removeKey(key: String?): CoroutineEditor
        fun clearAll(): CoroutineEditor

        suspend fun applyChanges()
        // Returns the Boolean result of saving, unlike applyChanges, which reports nothing back to
        // the caller.
        suspend fun commitChanges(): Boolean
    }
}
