/*
 * Each invoke wraps the app context in a new ContextThemeWrapper themed with the platform Material
 * dialog theme.
 */
package com.pririnor.welritec.common.dialog

import android.content.Context
import android.view.ContextThemeWrapper

internal class WelriTecAlertDialogContextProvider(private val appContext: Context) : () -> ContextThemeWrapper {
    override operator fun invoke(): ContextThemeWrapper {
        return ContextThemeWrapper(appContext, android.R.style.Theme_Material_Dialog)
    }
}
