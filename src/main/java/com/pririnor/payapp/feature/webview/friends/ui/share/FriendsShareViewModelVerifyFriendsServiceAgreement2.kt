package com.pririnor.payapp.feature.webview.friends.ui.share

import bt.NullaryFunction

internal class FriendsShareViewModelVerifyFriendsServiceAgreement2(
    private val model: FriendsShareViewModel
) : NullaryFunction<Unit> {
    override operator fun invoke() {
        model.shareStep.j(FriendsShareViewModel.ShareStep.SHARE_FAILED)
    }
}
