/*
 * Runs a block once, on the first resume that follows a pause, so a resume delivered when the
 * observer is added is skipped; the observer removes itself before running the block.
 */
package com.pririnor.payapp.core.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

fun LifecycleOwner.runOnResumeAfterPause(block: () -> Unit) {
    var paused = false
    lifecycle.addObserver(object: LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            paused = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            if (paused) {
                lifecycle.removeObserver(this)
                block()
            }
        }
    })
}
