/*
 * Requests the receipt for a completed MPM payment and turns the outcome into view-model
 * emissions. On success it logs the order form held in paymentResult, then emits the success
 * status, a finished UI state carrying the receipt, and the receipt itself, in that order. On
 * failure it reports the error, then emits a receipt-failed status and an error UI state.
 */
package com.pririnor.welritec.payments.mpm.ui.viewmodel

import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.mpm.data.exception.MpmPaymentStateException
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentMethod
import com.pririnor.welritec.payments.mpm.data.model.MpmReceiptRequest
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import com.pririnor.welritec.payments.mpm.ui.MpmState
import logging.Logger
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.MpmReceipt

/**
 * MPM 결제 영수증을 서버에 요청합니다.
 * 성공 시 [MpmPaymentStatus.SUCCESS] 및 [MpmState.FinishedState]를 방출하고 영수증 상태를 갱신합니다.
 * 실패 시 [MpmPaymentStatus.SUCCESS_BUT_RECEIPT_FAILED_WITH_SHOW_ERROR]와 [MpmState.ErrorState]를 방출합니다.
 */
internal suspend fun MpmPaymentViewModel.postMpmReceipt(
  mpmPaymentMethod: MpmPaymentMethod,
  paymentId: String,
) {
  // runCatching catches any Throwable from the request, so the failure branch handles every error.
  val result: kotlin.Result<MpmReceipt> = kotlin.runCatching {
    this.requestReceipt(
        MpmReceiptRequest(mpmPaymentMethod.partnerName,
            this.countryProvider.getReceiptCountryCodeOrDefault(),
            paymentId,
        )
    )
  }
  if (!result.isSuccess) {
    val exception: Throwable? = result.exceptionOrNull()
    if (exception == null) return
    this.reportApiError("postMpmReceipt", exception)
    this.paymentStatusState.emit(MpmPaymentStatus.SUCCESS_BUT_RECEIPT_FAILED_WITH_SHOW_ERROR)
    // A WelriTecPaymentsApiException is passed through as is; any other error is replaced by an
    // MpmPaymentStateException built from fixed codes.
    this.uiEvents.emit(MpmState.ErrorState((exception as? WelriTecPaymentsApiException ?: MpmPaymentStateException("v2/payment/common/nsp/receipt", "CommonAppFailCode", "CommonAppFailCode", "CommonMpmPaymentFailed", "CommonMpmPaymentFailed"))))
  }
  else {
    val mpmReceipt: MpmReceipt = result.getOrThrow()
    // The log uses the order form already held in paymentResult, not data from the receipt.
    val payload: MpmOrderForm = this.paymentResult.value
    Logger.log(("[MPM] 국내 MPM 결제완료 : reserveId=" + payload.reserveId + ", " + "merchantName=" + payload.displayMerchantName + ", " + "amount=" + payload.amount))
    this.paymentStatusState.emit(MpmPaymentStatus.SUCCESS)
    this.uiEvents.emit(MpmState.FinishedState(mpmReceipt))
    this.receiptState.emit(mpmReceipt)
  }
}
