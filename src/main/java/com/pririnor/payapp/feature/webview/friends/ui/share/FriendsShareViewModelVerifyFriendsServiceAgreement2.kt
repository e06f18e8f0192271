package com.pririnor.payapp.feature.webview.friends.ui.share

import kotlin.jvm.functions.Function0

internal class FriendsShareViewModelVerifyFriendsServiceAgreement2(
    private val model: FriendsShareViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        model.shareStep.j(FriendsShareViewModel.ShareStep.SHARE_FAILED)
    }
}
