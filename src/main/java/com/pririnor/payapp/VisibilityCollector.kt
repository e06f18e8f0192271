/*
 * Resumes the fragment's banner on each true value and pauses it on each false one, so repeated
 * equal values repeat the same call.
 */
package com.pririnor.payapp

import kotlinx.coroutines.flow.FlowCollector

class VisibilityCollector(
    private val fragment: PaymentFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        applyVisibility(value)
    }

    private suspend fun applyVisibility(visible: Boolean) {
        if (visible) fragment.bannerClient.resumeBanner() else fragment.bannerClient.pauseBanner()
    }
}
