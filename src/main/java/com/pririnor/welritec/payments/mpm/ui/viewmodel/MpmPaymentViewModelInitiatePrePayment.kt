package com.pririnor.welritec.payments.mpm.ui.viewmodel

import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import app.currency.CurrencyFormatter
import app.mpm.alipay.PaySession
import app.mpm.alipay.UpdateRightAwayPayRequest

/**
 * MPM (Merchant Presented Mode) 사전 결제 초기화
 *
 * [rightAwayPaymentRequest]가 있으면 먼저 updateRightAwayPay를 호출한 뒤,
 * 결제 유형별 사전 결제를 요청합니다.
 * - [MpmPartnerType.NAVERPAY]: validatePrePayment
 * - [MpmPartnerType.ALIPAY]: alipayPrePayment
 * - [MpmPartnerType.UNIONPAY]: unionPayPrePayment (소수 자릿수가 있는 통화는 실수 금액, 아니면 정수 금액)
 * - [MpmPartnerType.GLN]: overseasPrePayment
 *
 * 실패 시 [MpmPaymentStatus.FAIL_TO_PAYMENT]를 방출하고 [onFailure]를 호출합니다.
 */
internal suspend fun MpmPaymentViewModel.initiatePrePaymentCoroutine(
  rightAwayPaymentRequest: UpdateRightAwayPayRequest?,
  mpmPartnerType: MpmPartnerType,
  mpmPrePaymentRequest: MpmPrePaymentRequest,
  onSuccess: (MpmPrePaymentRequest, PaySession) -> Unit,
  onFailure: (Throwable) -> Unit,
) {
  // The right-away update and the pre-payment share one runCatching, so a throw from either goes
  // to the failure path below.
  val result: kotlin.Result<PaySession> = kotlin.runCatching {
    if (rightAwayPaymentRequest != null) {
      // Runs before the pre-payment; if it throws, no pre-payment request is sent.
      this.updateRightAwayPayStatus(
          rightAwayPaymentRequest.use,
          rightAwayPaymentRequest.sessionKey,
      )
    }
    val type: MpmPartnerType = mpmPartnerType
    when (type) {
      MpmPartnerType.NAVERPAY -> {
        this.validatePrePaymentUseCase.execute(mpmPrePaymentRequest)
      }
      MpmPartnerType.ALIPAY -> {
        this.alipayPrePaymentUseCase.execute(AlipayMpmPrePaymentRequest(mpmPrePaymentRequest.reserveId,
            mpmPrePaymentRequest.autoCharge))
      }
      MpmPartnerType.UNIONPAY -> {
        // The currency's fraction digits pick the amount type: 2 digits sends
        // amountDouble, 0 sends amount.
        val fractionDigits: Int = CurrencyFormatter.getFractionDigits(mpmPrePaymentRequest.currency)
        this.unionPayPrePaymentUseCase.execute(UnionPayMpmPrePaymentRequest(mpmPrePaymentRequest.reserveId,
            if (fractionDigits > 0) mpmPrePaymentRequest.amountDouble else mpmPrePaymentRequest.amount))
      }
      MpmPartnerType.GLN -> {
        this.overseasPrePaymentUseCase.execute(OverseasMpmPrePaymentRequest(mpmPrePaymentRequest.reserveId,
            mpmPrePaymentRequest.autoCharge))
      }
    }
  }
  if (result.isSuccess) {
    // onSuccess gets the original request, not the partner-specific one built above.
    onSuccess(mpmPrePaymentRequest, result.getOrThrow())
  }
  val throwable: Throwable? = result.exceptionOrNull()
  // Returns here on success, so onSuccess and onFailure never both run.
  if (throwable == null) return
  this.reportApiError("initiatePrePayment", throwable)
  // The error is reported and FAIL_TO_PAYMENT emitted before onFailure is called.
  this.paymentStatusState.emit(MpmPaymentStatus.FAIL_TO_PAYMENT)
  onFailure(throwable)
}
