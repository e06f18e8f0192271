/*
 * Click callback that closes the screen by sending NPayUiState.CloseEvent through the handler's
 * view model, ignoring the clicked view.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import android.view.View
import com.pririnor.payapp.feature.pay.ui.npay.NPayUiState

// 닫기 클릭 콜백
internal class RightAwayCloseAction(private val handler: NPayQrUiHandler) : (View) -> Unit {
    override fun invoke(view: View) = with(handler) {
        viewModel.sendEvent(NPayUiState.CloseEvent)
    }
}
