/*
 * Click handler that asks the QR view model to handle a close event, which dismisses the open
 * banking agreement view.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import android.view.View
import com.pririnor.payapp.feature.pay.ui.npay.NPayUiState

/**
 * 오픈뱅킹 동의 뷰를 닫는 동작
 */
internal class OpenBankingAgreementCloseAction(
    private val handler: NPayQrUiHandler
) : (View) -> Unit {
    override
    fun invoke(view: View) {
        handler.viewModel.handleEvent(NPayUiState.CloseEvent)
    }
}
