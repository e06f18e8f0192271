/*
 * Turns an Alipay error callback of code and message into payment screen state. Code "1004" only
 * triggers the handler's retry. Every other code, null included, marks the order sheet as failed
 * with an external service error and pushes an Alipay-tagged validation error. Both failure
 * branches read the order number and load result from the validation view model at call time. They
 * reuse the cause of an existing LoadError, or otherwise build an exception from the callback's
 * code and message.
 */
package com.pririnor.welritec.payments.mpm.ui

import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.mpm.data.exception.AlipayClientException
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import mpmmodel.LoadResult
import mpmmodel.MpmOrderSheetState

/**
 * Alipay 에러 콜백.
 *
 * "1004" 는 재시도하고, 그 외에는 외부 서비스 오류 상태와 Alipay 검증 에러를 반영한다.
 * 로드 에러가 이미 있으면 그 예외를 쓰고, 없으면 새 예외를 만든다.
 */
internal class AlipayErrorHandler(
    private val handler: MpmUiHandler,
) : (String?, String?) -> Unit {
    override fun invoke(code: String?, message: String?) {
        val loadResult = handler.validationViewModel.stateFlow.value.loadResult
        // This is null whenever the load result is not a LoadError, which makes the branches below
        // create their own exception.
        val exception = (loadResult as? LoadResult.LoadError)?.cause
        when (code) {
            "1004" -> handler.onRetry.invoke()
            "NPAY_SERVER_ERROR" -> {
                // For "NPAY_SERVER_ERROR", the fallback API exception takes the message as both
                // text arguments, or the code when the message is null.
                handler.paymentViewModel.updateStatus(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET_WITH_EXTERNAL_SERVICE_ERROR)
                handler.paymentViewModel.updateValidation(
                    MpmOrderSheetState.ValidationErrorFactory.fromError(
                        handler.validationViewModel.stateFlow.value.orderNumber,
                        exception ?: WelriTecPaymentsApiException(
                            "v2/payment/mpm/alipay/decode",
                            "10",
                            message ?: code,
                            message ?: code
                        ),
                        MpmPartnerType.ALIPAY
                    )
                )
            }
            else -> {
                // Any other code falls back to AlipayClientException built from the raw code and
                // message, either of which may be null.
                handler.paymentViewModel.updateStatus(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET_WITH_EXTERNAL_SERVICE_ERROR)
                handler.paymentViewModel.updateValidation(
                    MpmOrderSheetState.ValidationErrorFactory.fromError(
                        handler.validationViewModel.stateFlow.value.orderNumber,
                        exception ?: AlipayClientException(code, message),
                        MpmPartnerType.ALIPAY
                    )
                )
            }
        }
    }
}
