/*
 * Singleton bus through which any injected caller publishes TransportUiEvent values to collectors
 * of sharedEvents, with each emit launched in the application scope.
 */
package com.pririnor.welritec.payments.transport.eventbus

import com.pririnor.welritec.core.support.SharedFlowFactory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.scope.AppCoroutineScope

@Singleton
class TransportEventBus @Inject constructor(
    private val applicationScope: AppCoroutineScope,
) {

    private val eventFlow = SharedFlowFactory.createDropOldestFlow<TransportUiEvent>()

    val sharedEvents = eventFlow.asSharedFlow()

    /**
     * Returns the launched Job, so non-suspending callers can publish without awaiting delivery.
     */
    fun emit(uiEvent: TransportUiEvent) = applicationScope.launch {
        eventFlow.emit(uiEvent)
    }
}
