package power

import android.content.Context
import android.os.Build

/**
 * The power settings screens read background-data restriction, which exists from Android N on.
 */
object PowerSettingsCompat {

    @Suppress("UNUSED_PARAMETER")
    fun check(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}
