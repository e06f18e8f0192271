package com.pririnor.payapp.core.extension

import androidx.fragment.app.Fragment

/**
 * Run callback on Ui Thread if activity is exists.
 */
fun Fragment.runOnActivityUiThread(block: () -> Unit) {
    // Skipped when detached. Runs at once on the UI thread, otherwise posted.
    activity?.runOnUiThread { block.invoke() }
}
