/*
 * Creates, on each invoke, a fresh themed context over the given app context for dialogs.
 */
package com.pririnor.welritec.auth.keypad.ui

import android.content.Context
import android.view.ContextThemeWrapper
import resources.R

internal class ContextThemeWrapperFactory(private val appContext: Context) : () -> ContextThemeWrapper {
    override fun invoke(): ContextThemeWrapper = ContextThemeWrapper(appContext, R.style.FlexAlertDialogTheme)
}
