/*
 * Int version of FeatureFlags.FlagProperty. It reads the value under key from SharedPreferences,
 * from an extras Bundle or from a metadata Bundle, using defaultValue when the key is absent.
 * Writes go only through SharedPreferences.
 */
package ads.bootstrap

import android.content.SharedPreferences
import android.os.Bundle
import nas.consent.PreferenceItem

internal class IntPreference(
    key: String,
    defaultValue: Int,
    @PreferenceItem.GetType getType: Int,
    @PreferenceItem.PutType putType: Int,
) : FeatureFlags.FlagProperty<Int>(key, defaultValue, getType, putType) {
    override fun writePreference(preferences: SharedPreferences, value: Int) {
        // Delegates to writeValue, which callers can also use directly.
        writeValue(preferences, value)
    }
    fun writeValue(sharedPreferences: SharedPreferences, value: Int) {
        sharedPreferences.edit()
            .putInt(key, value)
            .apply()
    }

    override fun readPreference(sharedPreferences: SharedPreferences): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    override fun readExtra(extras: Bundle): Int {
        // Bundle.getInt also returns defaultValue when the key holds a non-Int value.
        return extras.getInt(key, defaultValue)
    }

    override fun readMetaData(metadata: Bundle): Int {
        return metadata.getInt(key, defaultValue)
    }
}
