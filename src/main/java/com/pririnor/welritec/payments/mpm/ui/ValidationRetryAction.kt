package com.pririnor.welritec.payments.mpm.ui

/**
 * 현재 검증 상태를 결제 화면에 다시 반영하는 액션.
 */
internal class ValidationRetryAction(
    private val handler: MpmUiHandler,
) : () -> Unit {
    override fun invoke() {
        // The validation state is read when this action runs, not when it is built.
        handler.paymentViewModel.updateValidation(handler.validationViewModel.stateFlow.value)
    }
}
