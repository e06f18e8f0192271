/*
 * Handles the delete-friend response: an empty code removes the friend from the view model's list,
 * any other code is logged.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import app.share.ShareBooleanResponse as ActionResponse
import app.share.ShareFriendDetail as FriendData2
import logging.Logger

internal class FriendsShareViewModelRequestDeleteFriend2(
    private val model: FriendsShareViewModel,
    private val friendDetail: FriendData2
) : Function1<ActionResponse, Unit> {
    override operator fun invoke(it: ActionResponse) {
        if (it.code == "") {
            // 정상 응답
            model.removeFriendFromList(friendDetail)
            // Success leaves loading on, unlike the failure branch and the error handler, which
            // both switch it off.
            model.setLoading(true)
        } else {
            Logger.getInstance().log("deleteFriend response failed = null, null")
            model.setLoading(false)
        }
    }
}
