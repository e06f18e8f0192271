package com.pririnor.welritec.payments.mpm.ui

// Collects the view model's shared event flow; this never completes normally.
internal suspend fun MpmUiHandler.collectHandlerEvents() {
    // A new HandlerEventCollector bound to this handler receives every emitted event.
    viewModel.handlerEvents.collect(HandlerEventCollector(this))
}
