/*
 * Acts as a () -> Unit click handler bound to one friend: it logs an analytics click event, then
 * requests the talk URL for that friend's number and name.
 */
package com.pririnor.payapp.feature.wallet.ui.favoritefriend

import app.analytics2.Analytics
import velsatro.Friend

// 톡톡 메시지 보내기 클릭 처리
class TalkClickAction(
    private val viewModel: FavoriteFriendViewModel,
    private val friend: Friend
) : () -> Unit {
    override fun invoke() {
        handleClick()
    }
    
    private fun handleClick() {
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/favorite.talktalk")
        viewModel.getFavoriteFriendTalkTalkUrl(friend.friendNo, friend.name)
    }
}
