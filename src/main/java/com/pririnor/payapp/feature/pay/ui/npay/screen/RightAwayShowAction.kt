package com.pririnor.payapp.feature.pay.ui.npay.screen

import android.view.View

// 하단 카드 스택을 다시 보이게 하는 콜백
internal class RightAwayShowAction(private val handler: NPayQrUiHandler) : () -> Unit {
    override fun invoke() {
        // Only makes bottomCardStack visible; no state is changed.
        handler.binding.bottomCardStack.visibility = View.VISIBLE
    }
}
