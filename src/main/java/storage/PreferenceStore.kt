/*
 * Typed values stored under string keys. Each type has a getter that takes a default and a
 * matching setter, and remove and clear drop one key or all keys.
 */
package storage

/**
 * Typed key-value store behind the login SDK's preferences.
 */
interface PreferenceStore {
    fun getBoolean(key: String, default: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun getString(key: String, default: String?): String?
    fun putString(key: String, value: String?)
    fun getInt(key: String, default: Int): Int
    fun putInt(key: String, value: Int)
    fun getLong(key: String, default: Long): Long
    fun putLong(key: String, value: Long)
    fun getFloat(key: String, default: Float): Float
    fun putFloat(key: String, value: Float)
    fun clear()
    fun remove(key: String)
}
