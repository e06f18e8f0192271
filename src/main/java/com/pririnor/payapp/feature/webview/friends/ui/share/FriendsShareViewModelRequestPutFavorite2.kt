/*
 * Handles the put-favorite response: an empty code sets the friend's favorite flag and fires the
 * favorite event; other codes are only logged.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import app.share.ShareBooleanResponse as ActionResponse
import app.share.ShareFriendDetail as FriendData2
import logging.Logger
import ym.ConsumableEvent

internal class FriendsShareViewModelRequestPutFavorite2(
    private val friendDetail: FriendData2,
    private val model: FriendsShareViewModel
) : Function1<ActionResponse, Unit> {

    override operator fun invoke(it: ActionResponse) {
        if (it.code == "") {
            // 정상 응답
            friendDetail.favorite = true
            // The flag is set first so observers of this event read the updated detail object.
            model.favoriteEvent.setValue(ConsumableEvent(Unit))
        } else {
            Logger.getInstance().log("putFavorite response failed = null, null")
        }
    }
}
