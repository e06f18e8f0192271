/*
 * Share-session response handler that, on every invocation, logs a failure line and posts an error
 * event to the view model.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import app.share.ShareTextResponse as ShareSessionResponse
import logging.Logger
import ym.ConsumableEvent

internal class FriendsShareViewModelRequestShareSession1_2(
    private val model: FriendsShareViewModel
) : Function1<ShareSessionResponse, Unit> {
    override operator fun invoke(it: ShareSessionResponse) {
        Logger.getInstance().log("shareSession response failed = null, null")
        model.errorEvent.setValue(ConsumableEvent(Unit))
    }
}
