/*
 * check reads all three settings into one PowerSettings. The other functions each rerun check or
 * the battery-optimization query, so every result reflects the device at call time; nothing is
 * cached.
 */
package power

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager

/**
 * Reads the three device settings that let the transit card work in the background: battery
 * optimization ignored for this app, battery saver off, background data allowed.
 */
object PowerSettingsChecker {

    data class PowerSettings(
        val isBatteryOptimizationIgnored: Boolean,
        val isEnergySaveModeDisabled: Boolean,
        val isBackgroundDataEnabled: Boolean,
    ) {
        fun isAllEnabled(): Boolean =
            isBatteryOptimizationIgnored && isEnergySaveModeDisabled && isBackgroundDataEnabled

        /**
         * isAllDisabled is not the negation of isAllEnabled. With one setting on and two off, both
         * functions return false.
         */
        fun isAllDisabled(): Boolean =
            !isBatteryOptimizationIgnored && !isEnergySaveModeDisabled && !isBackgroundDataEnabled
    }

    fun check(context: Context): PowerSettings {
        val powerManager = context.getSystemService(PowerManager::class.java)
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // A missing PowerManager counts as battery saver off. Below Android N, where
        // restrictBackgroundStatus does not exist, background data counts as allowed. A missing
        // ConnectivityManager also counts as allowed.
        return PowerSettings(
            isBatteryOptimizationIgnored = isIgnoringBatteryOptimizations(context),
            isEnergySaveModeDisabled = powerManager?.isPowerSaveMode != true,
            isBackgroundDataEnabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
                connectivityManager?.restrictBackgroundStatus != ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED,
        )
    }

    /**
     * A missing PowerManager yields false, so the app is then reported as not ignoring battery
     * optimization.
     */
    fun isIgnoringBatteryOptimizations(context: Context): Boolean =
        context.getSystemService(PowerManager::class.java)?.isIgnoringBatteryOptimizations(context.packageName) == true

    fun isPowerOptimizationIgnored(context: Context): Boolean = isIgnoringBatteryOptimizations(context)

    fun isAllEnabled(context: Context): Boolean = check(context).isAllEnabled()

    /**
     * isPowerOptimizationIgnored and isUnrestricted return exactly what the functions they call
     * return.
     */
    fun isUnrestricted(context: Context): Boolean = isAllEnabled(context)
}
