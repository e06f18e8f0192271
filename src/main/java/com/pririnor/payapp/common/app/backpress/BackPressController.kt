/*
 * Wraps an OnBackPressedCallback that is enabled only when a caller-set activated flag is true and
 * the attached lifecycle owner is resumed. attach reads the owner's current state and registers as
 * a lifecycle observer, so pause and resume keep that state current. It then adds the callback to
 * the owner's back dispatcher.
 */
package com.pririnor.payapp.common.app.backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.pririnor.payapp.common.extension.addBackPressedCallback

/**
 * The handler receives this controller so it can deactivate itself from inside the callback.
 */
class BackPressController(activated: Boolean = true, private val onBackPressed: (BackPressController) -> Unit) : LifecycleObserver {
    private var resumed = false
    private var activated: Boolean = activated

    @Suppress("LeakingThis")
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBackPressed(this@BackPressController)
        }
    }

    fun attach(lifecycleOwner: LifecycleOwner) {
        // Read directly so the callback state is correct right away; addObserver also replays
        // ON_RESUME for an owner that is already resumed.
        resumed = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        updateBackCallbackEnabled()
        lifecycleOwner.lifecycle.addObserver(this)

        when (lifecycleOwner) {
            is ComponentActivity -> {
                lifecycleOwner.onBackPressedDispatcher.addCallback(backCallback)
            }
            is Fragment -> {
                lifecycleOwner.addBackPressedCallback(backCallback)
            }
            else -> {
                throw IllegalArgumentException("lifecycleOwner must be either ComponentActivity or androidX.Fragment")
            }
        }
    }

    fun setActivated(activated: Boolean) {
        this.activated = activated
        updateBackCallbackEnabled()
    }

    private fun updateBackCallbackEnabled() {
        // For example, activated but paused gives false, so presses go to other callbacks until
        // ON_RESUME.
        backCallback.isEnabled = activated && resumed
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        resumed = false
        updateBackCallbackEnabled()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumed = true
        updateBackCallbackEnabled()
    }
}
