package com.pririnor.welritec.core.extension

import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback

/**
 * Adds a back-press callback to the dialog's own dispatcher for as long as the dialog lives; the
 * block gets the callback, so it can disable itself and hand the press on.
 */
fun ComponentDialog.addOnBackPressedCallback(onBackPressed: OnBackPressedCallback.() -> Unit) {
    onBackPressedDispatcher.addCallback(this) { onBackPressed() }
}
