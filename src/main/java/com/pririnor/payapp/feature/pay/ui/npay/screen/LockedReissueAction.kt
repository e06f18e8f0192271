package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView

// 잠금 해제 인증 성공 시 로딩을 끄고 QR 재발급을 수행하는 콜백
internal class LockedReissueAction(
    private val lockedView: CommonPayLockedView,
    private val handler: NPayQrUiHandler,
    private val lockedState: PayUiState.Locked
) : (String) -> Unit {
    override fun invoke(message: String) {
        // Loading stops before the reissue; the success message is not used.
        lockedView.setLoading(false)
        handler.viewModel.reissue(lockedState.paymentId, "잠금 해제후 재발급. payLockedView")
    }
}
