package com.pririnor.payapp.common.app.preferences

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger

/**
 * Switches the launcher icon between the themes the user can pick. Each theme other than the
 * default is an activity alias of the launcher activity; the chosen one is enabled, the others
 * disabled. Switching components can restart the app, so a reset back to the default (for
 * example after an account lost its adult status) is only scheduled and done once the app has
 * left the foreground.
 */
@Singleton
class LauncherIconManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    enum class IconTheme(val aliasName: String?) {
        DEFAULT(null),
        MODERN("com.pririnor.payapp.launcher.IconModern"),
        MOA("com.pririnor.payapp.launcher.IconMoa"),
        BONNIE("com.pririnor.payapp.launcher.IconBonnie"),
        RICH("com.pririnor.payapp.launcher.IconRich"),
    }

    private val preferences by lazy { context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) }

    fun getCurrentIconTheme(): IconTheme =
        IconTheme.values().firstOrNull { theme ->
            theme.aliasName != null && context.packageManager.getComponentEnabledSetting(
                ComponentName(context, theme.aliasName)
            ) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } ?: IconTheme.DEFAULT

    fun setIconTheme(theme: IconTheme) {
        Logger.info("LauncherIconManager.setIconTheme($theme)")
        IconTheme.values().forEach { each ->
            val alias = each.aliasName ?: return@forEach
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, alias),
                if (each == theme) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                else PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                PackageManager.DONT_KILL_APP,
            )
        }
    }

    fun isResetScheduled(): Boolean = preferences.getBoolean(KEY_RESET_SCHEDULED, false)

    fun scheduleReset() {
        preferences.edit { putBoolean(KEY_RESET_SCHEDULED, true) }
    }

    fun resetIconIfNeeded() {
        if (!isResetScheduled()) return
        if (getCurrentIconTheme() != IconTheme.DEFAULT) setIconTheme(IconTheme.DEFAULT)
        preferences.edit { putBoolean(KEY_RESET_SCHEDULED, false) }
    }

    private companion object {
        const val PREFERENCES_NAME = "launcher_icon_preferences"
        const val KEY_RESET_SCHEDULED = "key_reset_scheduled"
    }
}
