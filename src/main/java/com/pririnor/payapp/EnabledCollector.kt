/*
 * Enables the fragment's banner only while both the emitted value and the age check are true; any
 * false value disables it.
 */
package com.pririnor.payapp

import kotlinx.coroutines.flow.FlowCollector

class EnabledCollector(
    private val fragment: PaymentFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        applyEnabled(value)
    }

    private suspend fun applyEnabled(isViewResumed: Boolean) {
        val visible = fragment.agePolicyResolver.isAdult()
        fragment.bannerClient.setBannerEnabled(visible && isViewResumed)
    }
}
