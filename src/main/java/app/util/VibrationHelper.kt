/*
 * Plays one one-shot vibration through the system Vibrator, either for a given length and
 * amplitude or for the 150 ms default.
 */
package app.util

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationHelper {
    const val DEFAULT_DURATION_MS = 150
    const val DEFAULT_AMPLITUDE = VibrationEffect.DEFAULT_AMPLITUDE

    fun vibrate(
        context: Context,
        lengthInMills: Long = 5,
        amplitude: Int = DEFAULT_AMPLITUDE
    ) {
        // Silently does nothing when the service is unavailable or is not a Vibrator.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        val vibrationEffect = VibrationEffect.createOneShot(lengthInMills, amplitude)
        vibrator.vibrate(vibrationEffect)
    }

    fun vibrateDefault(context: Context) {
        vibrate(context, lengthInMills = DEFAULT_DURATION_MS.toLong())
    }
}
