/*
 * Error handler for the share-session fallback request; prints and logs the exception, then posts
 * an error event to the view model.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import logging.Logger
import ym.ConsumableEvent

internal class FriendsShareViewModelRequestShareSession1_3(
    private val model: FriendsShareViewModel
) : Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) {
        it.printStackTrace()
        Logger.getInstance().log("shareSessionFallBack api exception = " + it.message)
        model.errorEvent.setValue(ConsumableEvent(Unit))
    }
}
