/*
 * Shows a dialog for each payment event and wires its callbacks back into the view model.
 * Dismissing republishes the holder's current order sheet state unchanged. A decode failure either
 * retries, or marks the payment as failed and publishes an Alipay order sheet state carrying an
 * error. That error is the holder's current load error when there is one; otherwise it is built
 * from the failure tag and description.
 */
package com.pririnor.welritec.payments.mpm.ui

import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.mpm.data.exception.AlipayClientException
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import kotlinx.coroutines.flow.FlowCollector
import model.LoadResult
import model.MpmOrderSheetState
import model.PaymentEvent

/**
 * PaymentEvent를 받아 다이얼로그를 표시하는 콜렉터.
 * 디코드 실패 시 오류 코드에 따라 재시도하거나 실패 상태를 발행한다.
 */
internal class PaymentEventCollector<T>(
    private val handler: MpmUiHandler,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val v = value as PaymentEvent
        // An empty event title falls back to the current default title, and the message is the
        // event code followed by whatever suffix the provider returns at that moment.
        handler.viewModel.showDialog(
            title = v.title.ifEmpty { handler.viewModel.defaultTitle.stateFlow.value },
            message = v.code + handler.suffixProvider.suffix(),
            extra = v.extra,
            dismissCallback = {
                handler.viewModel.publishState(
                    handler.orderSheetHolder.stateFlow.value,
                )
            },
            decodeFailedCallback = { tag, description ->
                val orderSheetResult = handler.orderSheetHolder.stateFlow.value.result
                val error = (orderSheetResult as? LoadResult.LoadError)?.error
                when (tag) {
                    "1004" -> {
                        // Tag 1004 only retries and leaves the payment status and published state
                        // untouched.
                        handler.onRetry()
                    }

                    "NPAY_SERVER_ERROR" -> {
                        // For NPAY_SERVER_ERROR with no existing load error, an API exception is
                        // built with gateway code 10; it uses the description as both messages, or
                        // the tag when the description is null.
                        handler.viewModel
                            .setPaymentStatus(
                                MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET_WITH_EXTERNAL_SERVICE_ERROR,
                            )
                        handler.viewModel.publishState(
                            MpmOrderSheetState.create(
                                orderNumber =
                                    handler.orderSheetHolder.stateFlow.value.orderNumber,
                                error =
                                    error ?: WelriTecPaymentsApiException(
                                        requestUrl = "v2/payment/mpm/alipay/decode",
                                        gwCode = "10",
                                        gwMessage = description ?: tag,
                                        serverMessage = description ?: tag,
                                    ),
                                partnerType = MpmPartnerType.ALIPAY,
                            ),
                        )
                    }

                    else -> {
                        // Any other tag builds an AlipayClientException from the tag and
                        // description, again only when the order sheet holds no load error.
                        handler.viewModel
                            .setPaymentStatus(
                                MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET_WITH_EXTERNAL_SERVICE_ERROR,
                            )
                        handler.viewModel.publishState(
                            MpmOrderSheetState.create(
                                orderNumber =
                                    handler.orderSheetHolder.stateFlow.value.orderNumber,
                                error = error ?: AlipayClientException(tag, description),
                                partnerType = MpmPartnerType.ALIPAY,
                            ),
                        )
                    }
                }
            },
        )
    }
}
