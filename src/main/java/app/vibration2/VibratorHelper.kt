/*
 * Obtains the system vibrator and plays or cancels waveform vibrations. Each play or cancel call
 * looks up the vibrator again through getVibrator, so no state is kept between calls.
 */
package app.vibration2

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import androidx.annotation.RequiresApi

object VibratorHelper {

    @JvmField
    val DEFAULT_PATTERN = longArrayOf(1000, 13)
    @JvmField
    val DEFAULT_AMPLITUDES = intArrayOf(0, -1)
    const val NO_REPEAT = -1

    /**
     * Vibrator 클래스 반환
     */
    fun getVibrator(context: Context): Vibrator {
        // From API 31 the vibrator comes from VibratorManager's default vibrator. Older versions
        // use the deprecated VIBRATOR_SERVICE lookup.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    /**
     * 기본 진동 실행 (API 26 이상만 가능)
     */
    fun vibrateDefault(context: Context) {
        // Repeat index 0 loops the whole waveform until cancel2 is called: 1000 ms silent, then 13
        // ms at the default amplitude (-1).
        val vibrationEffect = VibrationEffect.createWaveform(DEFAULT_PATTERN, DEFAULT_AMPLITUDES, 0)
        vibrate2(context, vibrationEffect)
    }

    /**
     * 패턴 진동 실행
     */
    fun vibratePattern(context: Context, patterns: LongArray, repeat: Int) {
        // Durations in patterns alternate between off and on, starting with off. repeat is the
        // index to loop back to, or NO_REPEAT to play once.
        getVibrator(context).vibrate(VibrationEffect.createWaveform(patterns, repeat))
    }

    /**
     * 진동 실행 (API 26 이상만 가능)
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun vibrate2(context: Context, vibrationEffect: VibrationEffect) {
        getVibrator(context).vibrate(vibrationEffect)
    }

    /**
     * 진동 취소
     */
    fun cancel2(context: Context) {
        getVibrator(context).cancel()
    }
}
