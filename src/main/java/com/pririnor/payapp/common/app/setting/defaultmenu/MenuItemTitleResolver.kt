/*
 * Chooses the text shown for a menu item; every key except BENEFIT always uses its label resource.
 */
package com.pririnor.payapp.common.app.setting.defaultmenu

import android.content.Context
import com.pririnor.payapp.common.appconfig.AppConfigStore

fun resolveTitle(
    context: Context,
    appConfigProvider: AppConfigStore,
    menuItem: MenuSettingItem.MenuItem,
): String {
    return when (menuItem.key) {
        DefaultMenu.BENEFIT.key -> {
            // A missing benefitTabTitle or a null title both fall back to the label resource.
            appConfigProvider.appConfig.abTesting.benefitTabTitle?.title ?: context.getString(menuItem.labelResId)
        }

        else -> context.getString(menuItem.labelResId)
    }
}
