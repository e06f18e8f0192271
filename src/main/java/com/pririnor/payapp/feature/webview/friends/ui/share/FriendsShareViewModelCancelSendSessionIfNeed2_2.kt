/*
 * Response handler for cancelling a send session that logs only when the response code is
 * non-empty and otherwise does nothing.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import app.share.ShareTextResponse as ShareSessionResponse
import logging.Logger

internal object FriendsShareViewModelCancelSendSessionIfNeed2_2 : Function1<ShareSessionResponse, Unit> {
    override operator fun invoke(it: ShareSessionResponse) {
        if (it.code != "") {
            Logger.getInstance().log("cancelSendSession response failed = null, null")
        }
    }
}
