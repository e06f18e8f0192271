/*
 * Declares the display calls the mpm UI depends on: messages, text, a one-action snackbar, and
 * factories for a URL's web Fragment and a BrowserView dialog.
 */
package com.pririnor.welritec.payments.mpm.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.browser.BrowserView

interface MpmDisplay {
	fun showMessage(message: CharSequence)

	fun showText(message: String)

	fun createWebFragment(url: String): Fragment

	fun showSnackbar(
		anchorView: View,
		message: String,
		actionLabel: String,
		clickListener: (View) -> Unit,
	)

	fun createDialog(context: Context): BrowserView
}
