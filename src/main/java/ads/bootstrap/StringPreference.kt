/*
 * String version of FeatureFlags.FlagProperty. It reads the value under key from
 * SharedPreferences, intent extras or metadata, falling back to defaultValue, and writes with
 * putString.
 */
package ads.bootstrap

import android.content.SharedPreferences
import android.os.Bundle
import nas.consent.PreferenceItem

internal class StringPreference(
    key: String,
    defaultValue: String,
    @PreferenceItem.GetType getType: Int,
    @PreferenceItem.PutType putType: Int,
) : FeatureFlags.FlagProperty<String>(key, defaultValue, getType, putType) {
    override fun writePreference(sharedPreferences: SharedPreferences, value: String) {
        sharedPreferences.edit()
            .putString(key, value)
            .apply()
    }

    override fun readPreference(sharedPreferences: SharedPreferences): String {
        // getString is nullable, so the elvis maps a stored null to defaultValue and the non-null
        // return type holds.
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    override fun readExtra(extras: Bundle): String {
        // Bundle.getString with a default returns that default when the key is missing or maps to
        // null.
        return extras.getString(key, defaultValue)
    }

    override fun readMetaData(metadata: Bundle): String {
        return metadata.getString(key, defaultValue)
    }
}
