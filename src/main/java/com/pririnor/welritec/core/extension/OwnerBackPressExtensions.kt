/*
 * Mirrors the activity back-press helpers for ComponentDialog, registering callbacks on the
 * dialog's own dispatcher.
 */
package com.pririnor.welritec.core.extension

import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback

fun ComponentDialog.addBackPressedCallback(onBackPressedCallback: OnBackPressedCallback) {
    onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
}

fun ComponentDialog.addOnBackPressedHandler(
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit
) {
    // The dialog is the lifecycle owner, so the callback is dropped when the dialog is destroyed.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(enabled) {

        override fun handleOnBackPressed() {
            onBackPressed()
        }
    })
}
