/*
 * Requests the receipt for one payment and turns the outcome into emissions on the view model,
 * always in the same order: payment status, then a screen event, then the receipt, which the
 * no-fallback error path leaves out.
 */
package com.pririnor.welritec.payments.mpm.ui.viewmodel

import com.pririnor.welritec.payments.mpm.data.model.MpmReceiptRequest
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import com.pririnor.welritec.payments.mpm.ui.MpmState
import logging.Logger
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.MpmReceipt

/**
 * 영수증을 요청하고 결제 상태, 화면 이벤트, 영수증을 전달한다.
 * 요청에 실패하면 fallbackReceipt 가 있을 때 그것으로 결과를 보여주고, 없으면 오류를 보여준다.
 */
internal class PostMpmReceiptAction(
    private val mpmPartnerType: MpmPartnerType,
    private val viewModel: MpmPaymentViewModel,
    private val paymentId: String,
    private val fallbackReceipt: MpmReceipt?
) {
    suspend fun execute () {
        // Only exceptions thrown while building or sending the request reach onFailure; anything
        // thrown inside onSuccess, such as a failed cast of paymentResult to MpmOrderForm,
        // propagates out of execute before any emission.
        runCatching {
            viewModel.requestReceipt(MpmReceiptRequest(
                mpmPartnerType.partnerName,
                viewModel.countryProvider.getReceiptCountryCodeOrDefault(),
                paymentId,
            ))
        }.onSuccess { receipt ->
            val orderForm = viewModel.paymentResult.value as MpmOrderForm
            Logger.info(
                "[MPM] 해외 MPM 결제완료(${orderForm.mpmPartnerType.partnerName}) : reserveId=${orderForm.reserveId}, merchantName=${orderForm.merchantName}, amount=${orderForm.amount} ${orderForm.currency}"
            )
            viewModel.paymentStatusState.emit(MpmPaymentStatus.SUCCESS)
            viewModel.uiEvents.emit(MpmState.FinishedState(receipt))
            viewModel.receiptState.emit(receipt)
        }.onFailure { error ->
            viewModel.reportApiError("postMpmReceipt", error)
            // The API error is reported before this branch, so the report happens whether the user
            // then sees an error or the fallback result.
            if (fallbackReceipt == null) {
                viewModel.paymentStatusState.emit(MpmPaymentStatus.SUCCESS_BUT_RECEIPT_FAILED_WITH_SHOW_ERROR)
                viewModel.uiEvents.emit(MpmState.ErrorState(error))
            } else {
                viewModel.paymentStatusState.emit(MpmPaymentStatus.SUCCESS_BUT_RECEIPT_FAILED_WITH_SHOW_RESULT)
                // The fallback is shown as a finished result just like a fetched receipt; only the
                // status emitted above tells the two cases apart.
                viewModel.uiEvents.emit(MpmState.FinishedState(fallbackReceipt))
                viewModel.receiptState.emit(fallbackReceipt)
            }
        }
    }
}
