package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val fragment: StockHomeMyFragment,
): FlowCollector<Int> {

    override suspend fun emit(value: Int) {

        // The old value is kept before it is overwritten, so the transition check compares the
        // previous and new states.
        val lastStateTemp = fragment.lastState
        fragment.lastState = value

        // Update only on a transition from state 3 to state 6 while the fragment is resumed
        if (value == 6 && lastStateTemp == 3
            && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            fragment.updateResult()
        }
    }
}
