/*
 * Click handler that dismisses the service terms agreement view by sending a close event to the QR
 * view model.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import android.view.View
import com.pririnor.payapp.feature.pay.ui.npay.NPayUiState

/**
 * 네이페이 서비스 약관 동의 뷰 닫는 동작
 */
internal class ServiceAgreementCloseAction(
    private val handler: NPayQrUiHandler
) : (View) -> Unit {
    override
    fun invoke(view: View) {
        handler.viewModel.handleEvent(NPayUiState.CloseEvent)
    }
}
