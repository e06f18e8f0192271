/*
 * Runs an accepted event on the fragment. It resets the navigator, performs an action chosen by
 * the event name, and then opens a card from the event's arguments. UnknownHost opens with no card
 * and skips the argument step, while MST and unmatched names go straight to that step.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.feature.pay.ui.mst.screen.MstScreenAction

private class PayFeatureNavHandler(
    private val receiver: MstFragment,
) : Function1<FeatureNavEvent, Unit> {
    override fun invoke(event: FeatureNavEvent) {
        with(receiver) {
            featureNavigator.reset()
            when (event.name) {
                "InAppBrowser" -> {
                    // If keyLandingUrl is missing, the browser opens with an empty URL.
                    inAppBrowser.open(requireContext(), event.args.getString("keyLandingUrl").orEmpty())
                }
                "MstUpdateSpay" -> {
                    // This runs only when the authenticator is ready and has a samsungPay. In
                    // either case, control still falls through to openCard.
                    viewModel.naverPayPaymentsMst.authenticator.takeIf { it.ready }
                        ?.samsungPay?.goToUpdatePage()
                }
                "MstActivateSpay" -> {
                    viewModel.naverPayPaymentsMst.authenticator.takeIf { it.ready }
                        ?.samsungPay?.activateSamsungPay()
                }
                "UnknownHost" -> {
                    openCard(null, null)
                    // This leaves the with block, so openCard is not called a second time.
                    return@with
                }
                "MstAddingCard" -> {
                    viewModel.onScreenAction(MstScreenAction.Retry)
                    samsungPayCardActions.showAddCard()
                }
                "MstManagingCard" -> {
                    viewModel.onScreenAction(MstScreenAction.Retry)
                    samsungPayCardActions.showManageCard()
                }
            }
            val args = event.args
            // For example, args without keyDefaultCardCid give openCard(null, null), while cid
            // "c1" with keyAction "x" gives openCard("c1", "x").
            val cid = if (args.containsKey("keyDefaultCardCid")) args.getString("keyDefaultCardCid") else null
            if (cid == null) {
                openCard(null, null)
            } else {
                val action = args.getString("keyAction").takeIf { args.containsKey("keyAction") }
                openCard(cid, action)
            }
        }
    }
}
