/*
 * Stops the fragment's loading animation each time a loading-stop event arrives; the event's
 * content is not read.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import kotlinx.coroutines.flow.FlowCollector
import uievent.LoadingStopEvent

class LoadingAnimationCollector(private val fragment: NPayFragment) : FlowCollector<LoadingStopEvent> {
    override suspend fun emit(value: LoadingStopEvent) {
        fragment.loadingAnimationView.setAnimating(false)
    }
}
