/*
 * Wraps an org.json JSONObject parsed from a string so that parse failures and missing or mistyped
 * keys give a caller-chosen default, an empty collection or null instead of an exception. A null
 * or malformed input leaves json null, and every accessor then returns its fallback. Nested
 * objects are serialized and reparsed into a new wrapper.
 */
package com.navercorp.nid.utils

import androidx.annotation.Keep
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Keep
class NidJSONObject(json: String?) {

    /**
     * This is public and mutable, and null means no usable object.
     */
    var json: JSONObject? = null

    init {
        json?.let {
            try {
                this.json = JSONObject(it)
            } catch (e: JSONException) {
                this.json = null
            }
        }
    }

    fun getBooleanOrDefault(key: String, value: Boolean): Boolean {
        return json?.let {
            try {
                it.getBoolean(key)
            } catch (e: JSONException) {
                value
            }
        } ?: value
    }

    fun getIntOrDefault(key: String, value: Int): Int {
        return json?.let {
            try {
                // org.json coerces numbers and numeric strings, so a stored 3.9 yields 3.
                it.getInt(key)
            } catch (e: JSONException) {
                value
            }
        } ?: value
    }

    fun getJSONArrayOrEmpty(key: String): JSONArray {
        return json?.let {
            // runCatching catches any exception, not only JSONException.
            return runCatching { it.getJSONArray(key) }.getOrElse { JSONArray() }
        } ?: JSONArray()
    }

    fun getJSONObjectOrNull(key: String): NidJSONObject? {
        return json?.let {
            return try {
                // Reparsing the serialized child makes the returned wrapper independent of this
                // object's contents.
                NidJSONObject(it.getJSONObject(key).toString())
            } catch (e: JSONException) {
                null
            }
        } ?: null
    }

    /**
     * The method must be inline with a reified T so that the `is T` test can run at runtime.
     */
    inline fun <reified T> getListOrEmpty(key: String): List<T> {
        return json?.let {
            return try {
                val array = it.getJSONArray(key)
                val list = mutableListOf<T>()

                for (i in 0 until array.length()) {
                    // For example, ["a", 1, "b"] requested as String gives ["a", "b"].
                    val value = array[i]
                    // only elements of the requested type are collected
                    if (value is T) {
                        list.add(value)
                    }
                }
                list
            } catch (e: JSONException) {
                mutableListOf()
            }
        } ?: mutableListOf()
    }

    fun getLongOrDefault(key: String, value: Long): Long {
        return json?.let {
            try {
                it.getLong(key)
            } catch (e: JSONException) {
                value
            }
        } ?: value
    }

    fun getStringOrNull(key: String): String? {
        return json?.let {
            return try {
                // getString coerces non-string values, so a stored 5 comes back as "5".
                it.getString(key)
            } catch (e: JSONException) {
                null
            }
        } ?: null
    }

    val isEmpty: Boolean
        get() = if (json != null) {
            // An object parsed from "{}" also counts as empty.
            json!!.length() == 0
        } else {
            true
        }

    fun keySet(): Set<String> {
        return if (json != null) {
            json!!.keys().asSequence().toSet()
        } else {
            emptySet()
        }
    }

    override fun toString(): String {
        // When json is null, this returns the text "null".
        return json.toString()
    }
}
