/*
 * Applies the friends-service agreement check result to the view model's share step.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import ym.ConsumableEvent

internal class FriendsShareViewModelVerifyFriendsServiceAgreement1(
    private val model: FriendsShareViewModel,
    private val tryAgreement: Boolean
) : Function1<Boolean, Unit> {
    override operator fun invoke(it: Boolean) {
        // Agreed: enter SELECT_FRIENDS once; if the step is already SELECT_FRIENDS, only loading
        // is turned off.
        if (it) {
            if (model.shareStep.getValue() != FriendsShareViewModel.ShareStep.SELECT_FRIENDS) {
                model.shareStep.setValue(FriendsShareViewModel.ShareStep.SELECT_FRIENDS)
            } else {
                model.setLoading(false)
            }
        } else {
            // Not agreed: with tryAgreement true an agreement-required event is posted, otherwise
            // the share step becomes SHARE_FAILED.
            if (tryAgreement) {
                model.agreementRequiredEvent.setValue(ConsumableEvent(Unit))
            } else {
                model.shareStep.setValue(FriendsShareViewModel.ShareStep.SHARE_FAILED)
            }
        }
    }
}
