/*
 * Response handler for the friends-list request that routes each response either to the supplied
 * success callback or to the logging and error-event path.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import com.pririnor.payapp.feature.webview.friends.model.share.ShareFriendListResponse
import app.share.ShareFriendListResultData as FriendListData
import logging.Logger
import ym.ConsumableEvent

internal class FriendsShareViewModelLoadFriendsList3(
    private val onSuccess: Function1<in FriendListData, Unit>,
    private val model: FriendsShareViewModel
) : Function1<ShareFriendListResponse, Unit> {

    override operator fun invoke(it: ShareFriendListResponse) {
        // Success needs both an empty code and non-null result data; an empty code with null data
        // still falls through to the error branch.
        if (it.code == "" && it.resultData != null) {
            onSuccess.invoke(it.resultData)
        } else {
            Logger.getInstance().log("shareFriendsList response failed = ${it.code}, ${it.msg}")
            model.errorEvent.setValue(ConsumableEvent(Unit))
        }
    }
}
