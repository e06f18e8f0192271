/*
 * Opens a new profile bottom sheet for the friend carried by each event, hands over the data
 * before show, and tags the sheet with the fragment's simple class name.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import app.share.ShareFriendDetail as FriendData
import ym.ConsumableEvent

internal class FriendProfileOpener(
    private val activity: FriendsShareActivity
) : (ConsumableEvent<FriendData>) -> Unit {
    override fun invoke(event: ConsumableEvent<FriendData>) {
        val friend = event.content
        val bottomSheetDialog = FriendProfileFragment()
        bottomSheetDialog.friendData = friend

        bottomSheetDialog.show(activity.supportFragmentManager, FriendProfileFragment::class.simpleName)
    }
}
