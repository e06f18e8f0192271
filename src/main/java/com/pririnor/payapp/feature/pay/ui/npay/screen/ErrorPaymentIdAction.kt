package com.pririnor.payapp.feature.pay.ui.npay.screen

// 오류 화면에서 paymentId 로 결제를 다시 시도하는 액션
internal class ErrorPaymentIdAction(private val handler: NPayQrUiHandler) : (String) -> Unit {
    override fun invoke(paymentId: String) {
        // The paymentId goes to retryWithId unchanged, with no check here.
        handler.viewModel.retryWithId(paymentId)
    }
}
