package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.util.RightAwayPaymentUtil

/**
 * 바로결제 처리 콜백
 *
 * RightAwayPaymentUtil 에 처리를 위임하고, 동의 후 QR 재발급 콜백과 하단 카드 스택 노출 콜백을 전달한다.
 *
 * @param handler 이벤트 위임 핸들러
 * @param lockedState 잠금 상태 (재발급 대상 paymentId 포함)
 */
internal class RightAwayPaymentAction(
    private val handler: NPayQrUiHandler,
    private val lockedState: PayUiState.Locked
) : (Boolean) -> Unit {
    override fun invoke(isAuth: Boolean) = with(handler) {
        // isAuth is passed on as given; the retry callback reuses the captured lockedState, and
        // both callbacks are made anew on each call.
        RightAwayPaymentUtil.process(
            fragment = fragment,
            toastClient = payViewModel.toastClient,
            rightAwayInfoView = binding.rightAwayInfoView,
            authLauncher = payViewModel.authLauncher,
            isAuth = isAuth,
            viewModel = viewModel,
            onRetry = RightAwayRetryAction(handler, lockedState),
            onShow = RightAwayShowAction(handler),
            keypad = keypad,
        )
    }
}
