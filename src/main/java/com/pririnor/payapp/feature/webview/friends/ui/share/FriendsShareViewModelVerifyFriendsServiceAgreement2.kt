/*
 * Callback taking no arguments that moves the share step straight to SHARE_FAILED.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share


internal class FriendsShareViewModelVerifyFriendsServiceAgreement2(
    private val model: FriendsShareViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        model.shareStep.setValue(FriendsShareViewModel.ShareStep.SHARE_FAILED)
    }
}
