/*
 * Injectable singleton that keeps the application Context so callers can play a short
 * VibrationHelper vibration without holding a Context themselves.
 */
package app.util

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContextVibrator @Inject constructor(@ApplicationContext private val context: Context) {
    fun vibrate(lengthInMills: Long = 5) {
        VibrationHelper.vibrate(context, lengthInMills)
    }
}
