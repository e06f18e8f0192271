package com.pririnor.payapp.feature.webview.friends.ui.share

import kotlin.jvm.functions.Function1
import ym.ConsumableEvent

internal class FriendsShareViewModelVerifyFriendsServiceAgreement1(
    private val model: FriendsShareViewModel,
    private val tryAgreement: Boolean
) : Function1<Boolean, Unit> {
    override operator fun invoke(it: Boolean) {
        if (it) {
            if (model.shareStep.d() != FriendsShareViewModel.ShareStep.SELECT_FRIENDS) {
                model.shareStep.j(FriendsShareViewModel.ShareStep.SELECT_FRIENDS)
            } else {
                model.setLoading(false)
            }
        } else {
            if (tryAgreement) {
                model.agreementRequiredEvent.j(ConsumableEvent(Unit))
            } else {
                model.shareStep.j(FriendsShareViewModel.ShareStep.SHARE_FAILED)
            }
        }
    }
}
