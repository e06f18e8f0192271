package com.pririnor.payapp.feature.webview.friends.ui.share

import bt.BackgroundAlphaFunction

internal class FriendsShareViewModelLoadFriendsList1_1(
	private val model:FriendsShareViewModel
):BackgroundAlphaFunction<Int,Unit> {
	override operator fun invoke(it: Int){
		model.loadFriendsPage(FriendsShareViewModelLoadFriendsList1_1_1(model),it)
	}
}
