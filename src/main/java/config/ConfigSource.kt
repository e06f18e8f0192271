package config

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The developer's API-phase override, kept in the app's preferences: the phase chosen in the dev
 * settings and whether one is set.
 */
class ConfigSource @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val preferences = context.getSharedPreferences("dev_api_routing", Context.MODE_PRIVATE)

    fun readPhase(): String? = preferences.getString(KEY_PHASE, null)

    fun savePhase(phase: String?) {
        preferences.edit().putString(KEY_PHASE, phase).apply()
    }

    fun setHasPhase(hasPhase: Boolean) {
        preferences.edit().putBoolean(KEY_HAS_PHASE, hasPhase).apply()
    }

    fun clearRouting() {
        preferences.edit().clear().apply()
    }

    /** True when a phase override is set. */
    fun hasOverrides(): Boolean = preferences.getBoolean(KEY_HAS_PHASE, false) && readPhase() != null

    private companion object {
        const val KEY_PHASE = "phase"
        const val KEY_HAS_PHASE = "has_phase"
    }
}
