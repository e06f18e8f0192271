/*
 * Reads device state through the app context that NidAppContext supplies. Each check fetches its
 * system service anew and answers false when that service cannot be obtained as the expected type.
 * Dark mode has two views: isDarkMode prefers the app's AppCompat default night mode and falls
 * back to the context configuration, while isSystemDarkMode asks UiModeManager alone.
 */
package com.navercorp.nid.utils

import android.app.KeyguardManager
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import com.navercorp.nid.NidAppContext

/**
 * State of the device that the login screens and the error reports look at.
 */
@Keep
object NidSystemInfo {
    /**
     * A getter, so every call reads the current NidAppContext.ctx instead of keeping one.
     */
    private val ctx: Context
        get() = NidAppContext.ctx

    @JvmStatic
    fun getFontScale(): Float = ctx.resources.configuration.fontScale

    @JvmStatic
    fun hasSim(): Boolean {
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        // Only SIM_STATE_READY counts; absent, locked or unknown SIM states give false.
        return tm.simState == TelephonyManager.SIM_STATE_READY
    }

    /** True while a screen reader or another touch-exploring service runs. */
    @JvmStatic
    fun isAccessibilityEnabled(): Boolean {
        val am = ctx.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        // Both must hold: a service that is enabled without touch exploration gives false.
        return am.isEnabled && am.isTouchExplorationEnabled
    }

    /** True when the app is subject to battery optimisation (not on the system's allow list). */
    @JvmStatic
    fun isBatteryOptimization(): Boolean {
        val pm = ctx.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        return !pm.isIgnoringBatteryOptimizations(ctx.packageName)
    }

    /**
     * Weak biometrics count; any result other than BIOMETRIC_SUCCESS, such as nothing enrolled or
     * no hardware, gives false.
     */
    @JvmStatic
    fun isBiometricEnrolled(): Boolean =
        BiometricManager.from(ctx).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    /** The app's night mode when it set one, the system's otherwise. */
    @JvmStatic
    @JvmOverloads
    fun isDarkMode(context: Context = ctx): Boolean = when (AppCompatDelegate.getDefaultNightMode()) {
        // An explicit app setting wins; any other default mode, such as following the system,
        // falls to the configuration's night bits.
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        else -> context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Ignores the app's AppCompat night mode, unlike isDarkMode.
     */
    @JvmStatic
    fun isSystemDarkMode(): Boolean {
        val uiModeManager = ctx.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager ?: return false
        return uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
    }

    @JvmStatic
    fun isDeviceLocked(): Boolean {
        val km = ctx.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager ?: return false
        return km.isDeviceLocked
    }

    @JvmStatic
    fun isDozeMode(): Boolean {
        val pm = ctx.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        return pm.isDeviceIdleMode
    }

    @JvmStatic
    fun isPowerSaveMode(): Boolean {
        val pm = ctx.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        return pm.isPowerSaveMode
    }
}
