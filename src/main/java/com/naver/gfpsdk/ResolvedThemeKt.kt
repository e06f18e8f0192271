/*
 * Tells whether a resolved theme is dark. LIGHT and DARK are fixed answers, while SYSTEM reads the
 * night bits of the context's current uiMode and treats a missing configuration as light.
 */
package com.naver.gfpsdk

import android.content.Context
import android.content.res.Configuration

fun ResolvedTheme.isDark(context: Context): Boolean {
    return when (this) {
        ResolvedTheme.LIGHT -> false
        ResolvedTheme.DARK -> true
        // SYSTEM follows the device's night mode setting
        ResolvedTheme.SYSTEM -> context.resources.configuration?.let {
            (it.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        } ?: false
    }
}
