package com.pririnor.payapp.ui.navigation

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands merchant-QR payment requests from the nav mediator's payment links to its collector, which
 * opens the payment screen for them. A request made while no one collects is dropped.
 */
object TelreTroScanResultEventBus {
    val events = MutableSharedFlow<TelreTroSheetArguments>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
}
