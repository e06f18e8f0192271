/*
 * Turns enabled back presses into BACK events on a shared flow and passes state updates to its
 * back handler and callback until disconnect is called. After that, updates are dropped and the
 * back callback is disabled.
 */
package com.pririnor.payapp.common.app.nav.web

import app.analytics2.Analytics
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class WebNavHostConnectionImpl(
    lifecycleOwner: LifecycleOwner,
    initState: WebNavState,
    private val onStateChanged: (WebNavState) -> Unit
) : WebNavHostConnection {

    private var connected = true

    override fun isConnected() = connected

    /**
     * With no replay and one spare slot, events sent with no collector are lost, and tryEmit drops
     * an event while the slot is still full.
     */
    private val eventsMutable: MutableSharedFlow<WebNavEvent> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1
    )
    private val sharedEvents: Flow<WebNavEvent> = eventsMutable.asSharedFlow()
    override fun events() = sharedEvents

    private val backHandler = NavBackHandler(lifecycleOwner, isConnected(), initState) {
        emit(WebNavEvent.BACK)

        Analytics.sendSimpleNClickEvent("Mpayapp.common/browser.back")
    }

    override fun updateState(webNavState: WebNavState) {
        if (!isConnected()) {
            return
        }

        backHandler.setNavState(webNavState)
        onStateChanged(webNavState)
    }

    internal fun disconnect() {
        connected = false
        backHandler.setConnected(isConnected())
    }

    internal fun emit(webNavEvent: WebNavEvent) {
        eventsMutable.tryEmit(webNavEvent)
    }
}
