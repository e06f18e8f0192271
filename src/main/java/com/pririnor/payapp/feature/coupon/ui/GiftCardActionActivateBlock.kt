/*
 * Sends every action state to an ActionResultCollector, suspending until collection ends.
 */
package com.pririnor.payapp.feature.coupon.ui

internal class GiftCardActionActivateBlock(private val controller: GiftCardActionController) {
    suspend fun run() {
        controller.giftCardViewModel.actionFlow.collect(ActionResultCollector(controller))
    }
}
