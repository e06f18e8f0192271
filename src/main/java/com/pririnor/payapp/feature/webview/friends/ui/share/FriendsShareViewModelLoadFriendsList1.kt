package com.pririnor.payapp.feature.webview.friends.ui.share

import bt.BackgroundAlphaFunction
import vm.FriendListData

internal class FriendsShareViewModelLoadFriendsList1(
    private val model: FriendsShareViewModel
) : BackgroundAlphaFunction<FriendListData, Unit> {
    override operator fun invoke(it: FriendListData) {
        throw NullPointerException()
    }
}
