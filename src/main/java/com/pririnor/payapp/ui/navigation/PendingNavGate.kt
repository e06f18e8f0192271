/*
 * Holds at most one feature navigation event and hands it to the callback once the host is resumed
 * and the app UI is ready. submit replaces any earlier pending event; submit, onResume and
 * onUiReady each retry delivery, while a pause only blocks it.
 */
package com.pririnor.payapp.ui.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.common.support.LifecycleObserverHelper
import com.pririnor.payapp.thirdparty.mss.MssState

internal class PendingNavGate(
    private val onPendingFeatureNavReady: (FeatureNavEvent) -> Unit,
) : LifecycleObserver, LifecycleObserverHelper.LifecycleCallbacks {
    private var pendingNav: FeatureNavEvent? = null
    private var appUiReady: Boolean = false
    /**
     * Starts true, so a gate built before any pause can deliver as soon as the UI is ready.
     */
    private var resumed: Boolean = true

    override fun onResume() {
        resumed = true
        flushIfPossible()
    }

    fun onUiReady(appUiReady: Boolean) {
        this.appUiReady = appUiReady
        flushIfPossible()
    }

    /**
     * Navigation is ready once the app UI is ready and the security check has passed.
     */
    fun onReadyStateChanged(isAppUiReady: Boolean, mssState: MssState) {
        onUiReady(isAppUiReady && mssState == MssState.Safe)
    }

    fun submit(featureNavEvent: FeatureNavEvent) {
        pendingNav = featureNavEvent
        flushIfPossible()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onNavHostPause() {
        resumed = false
    }

    // 대기 중인 이벤트가 있고 재개 상태일 때만 전달한다
    fun flushIfPossible() {
        val nav = pendingNav ?: return
        if (!resumed || !appUiReady) return
        // Cleared before the callback so each event is delivered once.
        pendingNav = null
        onPendingFeatureNavReady(nav)
    }
}
