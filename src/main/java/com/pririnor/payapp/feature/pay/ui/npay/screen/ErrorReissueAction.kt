package com.pririnor.payapp.feature.pay.ui.npay.screen

import android.view.View
import com.pririnor.payapp.feature.pay.ui.PayUiState

/**
 * 오류 상태에서 QR 재발급 클릭 액션
 *
 * @param handler 이벤트 위임 핸들러
 * @param errorUiState 재발급 요청에 사용할 오류 상태 (paymentId 포함)
 */
internal class ErrorReissueAction(
    private val handler: NPayQrUiHandler,
    private val errorUiState: PayUiState.Error
) : (View) -> Unit {
    override fun invoke(view: View) = with(handler) {
        // Reissues with the paymentId captured in the Error state; the clicked view is not used.
        viewModel.reissue(errorUiState.paymentId, "에러 상황에서 재발급 시도. PayUiState.Error")
    }
}
