/*
 * Forwards every share step it receives straight to the activity's onShareStepChanged handler.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

internal class ShareStepObserver(private val activity: FriendsShareActivity) :
    (FriendsShareViewModel.ShareStep) -> Unit {
    override fun invoke(step: FriendsShareViewModel.ShareStep) {
        activity.onShareStepChanged(step)
    }
}
