package app.util

import android.content.Context
import app.qualifier.AppContextQualifier
import dn0.a_2
import dn0.f_2

@f_2
class ContextVibrator @a_2 constructor(@AppContextQualifier private val context: Context) {
    /**
     * Always uses VibrationHelper's default amplitude; only the length is configurable.
     */
    fun vibrate(lengthInMills: Long = 5) {
        VibrationHelper.vibrate(context, lengthInMills)
    }
}
