/*
 * Stands in as a SharedPreferences that stores nothing: each read logs the call and hands back the
 * caller's default, and each write goes to InvalidEditor, which logs and discards it. Code holding
 * this object can run its usual read, edit and listener calls without failing, but no value
 * survives and no listener is ever notified.
 */
package com.pririnor.payapp.core.storage.pref

import android.content.SharedPreferences
import logging.Logger

object InvalidSharedPreferences : SharedPreferences {

    /**
     * Every put, remove and clear returns this same object, so a chain such as edit().putInt(k,
     * 1).apply() runs to the end and records nothing.
     */
    object InvalidEditor : SharedPreferences.Editor {
        override fun putString(key: String?, value: String?): SharedPreferences.Editor {
            Logger.log("InvalidEditor - putString($key)")
            return InvalidEditor
        }

        override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor {
            Logger.log("InvalidEditor - putStringSet($key)")
            return InvalidEditor
        }

        override fun putInt(key: String?, value: Int): SharedPreferences.Editor {
            Logger.log("InvalidEditor - putInt($key)")
            return InvalidEditor
        }

        override fun putLong(key: String?, value: Long): SharedPreferences.Editor {
            Logger.log("InvalidEditor - putLong($key)")
            return InvalidEditor
        }

        override fun putFloat(key: String?, value: Float): SharedPreferences.Editor {
            Logger.log("InvalidEditor - putFloat($key)")
            return InvalidEditor
        }

        override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor {
            Logger.log("InvalidEditor - putBoolean($key)")
            return InvalidEditor
        }

        override fun remove(key: String?): SharedPreferences.Editor {
            Logger.log("InvalidEditor - remove($key)")
            return InvalidEditor
        }

        override fun clear(): SharedPreferences.Editor {
            Logger.log("InvalidEditor - clear()")
            return InvalidEditor
        }

        /**
         * Returns false so a caller that checks the commit result sees that nothing was saved.
         */
        override fun commit(): Boolean {
            Logger.log("InvalidEditor - commit()")
            return false
        }

        /**
         * Unlike commit, gives the caller no sign that the edits were dropped.
         */
        override fun apply() {
            Logger.log("InvalidEditor - apply()")
        }
    }

    /**
     * Builds a new empty map on each call, so a caller that fills the returned map changes nothing
     * seen by later calls.
     */
    override fun getAll(): MutableMap<String, *> {
        Logger.log("InvalidSharedPreferences - getAll()")
        return mutableMapOf<String, Any>()
    }

    override fun getString(key: String?, defValue: String?): String? {
        Logger.log("InvalidSharedPreferences - getString($key)")
        return defValue
    }

    /**
     * Returns defValues itself when given, else a new empty set, keeping the non-null return type;
     * getStringSet(k, null) yields an empty set.
     */
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String> {
        Logger.log("InvalidSharedPreferences - getStringSet($key)")
        return defValues ?: mutableSetOf()
    }

    override fun getInt(key: String?, defValue: Int): Int {
        Logger.log("InvalidSharedPreferences - getInt($key)")
        return defValue
    }

    override fun getLong(key: String?, defValue: Long): Long {
        Logger.log("InvalidSharedPreferences - getLong($key)")
        return defValue
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        Logger.log("InvalidSharedPreferences - getFloat($key)")
        return defValue
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        Logger.log("InvalidSharedPreferences - getBoolean($key)")
        return defValue
    }

    /**
     * Answers false for every key, matching the getters that always fall back to the default;
     * unlike them, the log line omits the key.
     */
    override fun contains(key: String?): Boolean {
        Logger.log("InvalidSharedPreferences - contains()")
        return false
    }

    override fun edit(): SharedPreferences.Editor {
        Logger.log("InvalidSharedPreferences - edit()")
        return InvalidEditor
    }

    /**
     * The listener is not kept, so it is never called; the matching unregister likewise only logs.
     */
    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        Logger.log("InvalidSharedPreferences - registerOnSharedPreferenceChangeListener()")
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        Logger.log("InvalidSharedPreferences - unregisterOnSharedPreferenceChangeListener()")
    }
}
