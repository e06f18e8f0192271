/*
 * Page-result callback for the friends list that reads the view model's current friend-list value
 * when a page arrives.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import app.share.ShareFriendListResultData as FriendListData

internal class FriendsShareViewModelLoadFriendsList1_1_1(
	private val model:FriendsShareViewModel
):Function1<FriendListData,Unit> {
	override operator fun invoke(it: FriendListData){
		val currentData = model.friendListData.getValue()
	}
}
