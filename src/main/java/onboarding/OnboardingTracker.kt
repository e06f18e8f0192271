package onboarding

import android.content.Context
import androidx.core.content.edit

/**
 * Remembers that the user finished onboarding and reached the home once, so the completion is
 * reported a single time per install.
 */
object OnboardingTracker {
    private const val PREFERENCES_NAME = "onboarding_tracker"
    private const val KEY_ONBOARDING_COMPLETE = "KEY_ONBOARDING_COMPLETE"

    fun isOnboardingComplete(context: Context): Boolean =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean(KEY_ONBOARDING_COMPLETE, false)

    fun markOnboardingComplete(context: Context) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit {
            putBoolean(KEY_ONBOARDING_COMPLETE, true)
        }
    }
}
