/*
 * Stores a boolean flag under its key. It writes to shared preferences and reads from preferences,
 * an extras bundle or a metadata bundle, and each read falls back to the default value when the
 * key is absent.
 */
package ads.bootstrap

import android.content.SharedPreferences
import android.os.Bundle
import nas.consent.PreferenceItem.GetType
import nas.consent.PreferenceItem.PutType

internal class BooleanPreference(
    key: String,
    defaultValue: Boolean,
    @GetType getType: Int,
    @PutType putType: Int
) : FeatureFlags.FlagProperty<Boolean>(key, defaultValue, getType, putType) {

    override fun writePreference(sharedPreferences: SharedPreferences, value: Boolean) {
        // apply() saves the edit in the background, so the write does not block the caller.
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    override fun readPreference(sharedPreferences: SharedPreferences) =
        sharedPreferences.getBoolean(key, defaultValue)

    override fun readExtra(extras: Bundle) = extras.getBoolean(key, defaultValue)

    override fun readMetaData(metadata: Bundle) = metadata.getBoolean(key, defaultValue)
}
