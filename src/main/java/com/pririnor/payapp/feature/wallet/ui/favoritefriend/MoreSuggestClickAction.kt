/*
 * Acts as a () -> Unit click handler that logs an analytics click event and then asks the view
 * model to open the friend list.
 */
package com.pririnor.payapp.feature.wallet.ui.favoritefriend

import app.analytics2.Analytics

// 친구 목록 클릭 처리
class MoreSuggestClickAction(private val viewModel: FavoriteFriendViewModel) : () -> Unit {
    override fun invoke() {
        handleClick()
    }
    
    private fun handleClick() {
        // 분석용 로그 전송
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/favorite.moresuggest")
        viewModel.openFriendList()
    }
}
