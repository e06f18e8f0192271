/*
 * Response handler for the share-session fallback request; it holds the session context and view
 * model, logs a failure line and posts an error event.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import app.share.ShareSessionFallBack as FallbackSessionResponse
import logging.Logger
import ym.ConsumableEvent

internal class FriendsShareViewModelRequestShareSession1_4(
    private val context: FriendsShareViewModel.ShareSessionContext,
    private val model: FriendsShareViewModel
) : Function1<FallbackSessionResponse, Unit> {
    override operator fun invoke(it: FallbackSessionResponse) {
        Logger.getInstance().log("shareSessionFallBack response failed = null, null")
        model.errorEvent.setValue(ConsumableEvent(Unit))
    }
}
