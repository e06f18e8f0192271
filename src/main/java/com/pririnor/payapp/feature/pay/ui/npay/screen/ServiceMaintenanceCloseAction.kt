package com.pririnor.payapp.feature.pay.ui.npay.screen

import android.view.View
import com.pririnor.payapp.feature.pay.ui.npay.NPayUiState

/**
 * 네이페이 서비스 점검 중 안내 페이지 닫는 동작
 */
internal class ServiceMaintenanceCloseAction(
    private val handler: NPayQrUiHandler
) : (View) -> Unit {
    override
    fun invoke(view: View) {
        // The maintenance page closes through the same CloseEvent as the agreement views.
        handler.viewModel.handleEvent(NPayUiState.CloseEvent)
    }
}
