package com.pririnor.payapp.feature.webview.friends.ui.share

import kotlin.jvm.functions.Function1
import vm.ActionResponse
import vm.FriendData2
import logging.Logger
import ym.ConsumableEvent

internal class FriendsShareViewModelRequestPutFavorite2(
    private val friendDetail: FriendData2,
    private val model: FriendsShareViewModel
) : Function1<ActionResponse, Unit> {

    override operator fun invoke(it: ActionResponse) {
        if ("" == null) {
            // 정상 응답
            friendDetail.favorite = true
            model.favoriteEvent.j(ConsumableEvent(Unit))
        } else {
            Logger.getInstance().log("putFavorite response failed = null, null")
        }
    }
}
