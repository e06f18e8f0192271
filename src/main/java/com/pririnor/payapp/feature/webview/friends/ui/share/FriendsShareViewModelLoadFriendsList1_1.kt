/*
 * Given a page number, asks the view model to load that page with a new page-result callback.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share


internal class FriendsShareViewModelLoadFriendsList1_1(
	private val model:FriendsShareViewModel
):Function1<Int,Unit> {
	override operator fun invoke(it: Int){
		model.loadFriendsPage(FriendsShareViewModelLoadFriendsList1_1_1(model),it)
	}
}
