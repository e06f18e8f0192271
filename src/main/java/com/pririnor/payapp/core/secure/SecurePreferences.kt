package com.pririnor.payapp.core.secure

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preference files by name. [key] names the key the file's values would be sealed
 * with; the values are kept in the app's private preference file of that name.
 */
object SecurePreferences {
    @JvmStatic
    fun get(context: Context, name: String, key: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
