/*
 * Handles an order sheet state by publishing a copy marked as ORDER_CODE to the view model,
 * flagging a payment failure when the load did not succeed, and then recording the decode origin.
 */
package com.pririnor.welritec.payments.mpm.ui

import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType
import kotlinx.coroutines.flow.FlowCollector
import orderstate.LoadResult
import orderstate.MpmOrderSheetState

internal class OrderSheetResultCollector<T>(
    private val handler: MpmUiHandler,
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) {
        value as MpmOrderSheetState
        // The copy differs from the incoming state only in qrCodeType, and both branches publish
        // this copy rather than the original.
        val result = value.copy(
            qrCodeType = MpmQrCodeType.ORDER_CODE
        )

        // The order-code state is published either way; a failed load reports its status first.
        when (value.loadResult) {
            LoadResult.Success -> {
                handler.viewModel.updateOrderSheetState(
                    value = result
                )
            }

            else -> {
                handler.viewModel.setPaymentStatus(
                    MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET_WITH_EXTERNAL_SERVICE_ERROR
                )
                handler.viewModel.updateOrderSheetState(
                    value = result
                )
            }
        }

        // This runs after either branch, so every emitted state resets originFlow to this origin.
        handler.viewModel.originFlow.value = WelriTecAlipayDecoder.DecodeOrigin.NAVER_PAY_APP
    }
}
