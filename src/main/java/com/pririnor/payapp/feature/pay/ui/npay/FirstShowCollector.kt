/*
 * Applies the card state once, shown and without animation, the first time the flow emits true;
 * the fragment's firstShown flag blocks any repeat.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import kotlinx.coroutines.flow.FlowCollector

class FirstShowCollector(private val fragment: NPayFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && !fragment.firstShown) {
            fragment.applyCardState(isAnimation = false, show = true)
            fragment.firstShown = true
        }
    }
}
