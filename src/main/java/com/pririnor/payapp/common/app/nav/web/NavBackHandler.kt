/*
 * Keeps one back-press callback enabled only while its owner is resumed, the connection is live
 * and the web state is Navigatable, so that only then does a back press run the given navigation
 * action. The constructor registers the callback with the activity's dispatcher or with the
 * fragment. Every setter and every pause or resume recomputes isEnabled through canHandleBack.
 */
package com.pririnor.payapp.common.app.nav.web

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.pririnor.payapp.common.extension.addBackPressedCallback

internal class NavBackHandler(
    lifecycleOwner: LifecycleOwner,
    private var connected: Boolean,
    private var navState: WebNavState,
    onBackPressedNavigation: () -> Unit
) : LifecycleObserver {

    /**
     * Declared before backCallback because that initializer calls canHandleBack, which reads this
     * flag; it starts true only if the owner is already resumed.
     */
    private var resumed = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * enabled = true일 때, BackPressedCallback을 독점한다. 나머지의 Callback이 작동하지 않는다.
     */
    private val backCallback = BackPressedCallback(onBackPressedNavigation, canHandleBack())

    init {
        if (lifecycleOwner is ComponentActivity) {
            // Activity일 경우 onBackPressedDispatcher에 callback이 추가된다.
            lifecycleOwner.onBackPressedDispatcher.addCallback(backCallback)
        } else if (lifecycleOwner is Fragment) {
            lifecycleOwner.addBackPressedCallback(backCallback)
        } else {
            // Any other owner fails construction here, before a callback is registered.
            throw IllegalArgumentException("lifecycleOwner must be either ComponentActivity or androidX.Fragment")
        }
    }

    /**
     * Back 동작이 정의된 상태의 모든 조건을 참조하여 계산한다.
     */
    private fun canHandleBack(): Boolean = resumed && connected && (navState is WebNavState.Navigatable)

    internal fun setConnected(connected: Boolean) {
        this.connected = connected
        update()
    }

    internal fun setNavState(navState: WebNavState) {
        this.navState = navState
        update()
    }

    /**
     * Example: resumed and connected with InitialState gives false, so back presses go on to the
     * other callbacks.
     */
    private fun update() {
        backCallback.isEnabled = canHandleBack()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        resumed = false
        update()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumed = true
        update()
    }

    private class BackPressedCallback(
        private val onBackPressedNavigation: () -> Unit,
        enabled: Boolean
    ) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackPressedNavigation()
        }
    }
}
