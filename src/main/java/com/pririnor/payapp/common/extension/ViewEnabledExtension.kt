package com.pririnor.payapp.common.extension

import android.view.View

private const val DISABLED_ALPHA = 0.3f

/** Enables or disables the view and dims it while it is disabled. */
fun View.setEnabledWithAlpha(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else DISABLED_ALPHA
}
