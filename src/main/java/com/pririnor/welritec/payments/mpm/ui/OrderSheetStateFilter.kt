package com.pririnor.welritec.payments.mpm.ui

import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import kotlinx.coroutines.flow.FlowCollector
import orderstate.MpmOrderSheetState

/**
 * 주문서 상태가 EMPTY가 아니고 디코드 출처가 ALIPAY_SDK일 때만 하위 콜렉터로 전달하는 필터.
 * Without a handler only the EMPTY check applies.
 */
internal class OrderSheetStateFilter<T>(
    private val downstream: FlowCollector<T>,
    private val handler: MpmUiHandler? = null,
) : FlowCollector<T> {

    override suspend fun emit(
        value: T,
    ) {
        // The unchecked cast throws ClassCastException if this filter is attached to a flow that
        // does not carry MpmOrderSheetState.
        val conjesture = value as MpmOrderSheetState
        // Decode origin is read at emit time, so a state arriving before it becomes ALIPAY_SDK is
        // dropped and not held.
        val fromAlipaySdk = handler == null ||
            handler.viewModel.decodeOrigin
                .stateFlow
                .value == WelriTecAlipayDecoder.DecodeOrigin.ALIPAY_SDK
        // EMPTY is compared by equality and dropped, so downstream never receives it.
        if (conjesture != MpmOrderSheetState.EMPTY && fromAlipaySdk) {
            downstream.emit(value)
        }
    }
}
