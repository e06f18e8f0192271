package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.feature.pay.ui.PayUiState

/**
 * 바로결제 동의 후 ViewModel 에 QR 재발급 요청
 *
 * @param handler 이벤트 위임 핸들러
 * @param lockedState 잠금 상태 (재발급 대상 paymentId 포함)
 */
internal class RightAwayRetryAction(
    private val handler: NPayQrUiHandler,
    private val lockedState: PayUiState.Locked
) : () -> Unit {

    override fun invoke() = with(handler) {
        // Reissues with the paymentId of the Locked state captured at construction.
        viewModel.reissue(lockedState.paymentId, "바로결제 동의 후 재발급 시도. payRightAwayInfoView")
    }
}
