/*
 * Adds back-press handlers to a ComponentActivity and guards code against an activity that is
 * null, finishing or destroyed.
 */
package com.pririnor.welritec.core.extension

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

fun ComponentActivity.addBackPressedCallback(onBackPressedCallback: OnBackPressedCallback) {
    onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
}

fun ComponentActivity.addOnBackPressedHandler(
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit
) {
    // Passing the activity as owner lets the dispatcher drop the callback when the activity's
    // lifecycle is destroyed.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(enabled) {

        override fun handleOnBackPressed() {
            onBackPressed()
        }
    })
}

fun Activity?.isAlive(): Boolean {
    return this != null && !isFinishing && !isDestroyed
}

inline fun Activity?.runIfAlive(block: Activity.() -> Unit) {
    if(this.isAlive()) {
        this?.block()
    }
}
