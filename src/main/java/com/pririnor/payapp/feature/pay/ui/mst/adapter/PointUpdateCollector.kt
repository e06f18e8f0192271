package com.pririnor.payapp.feature.pay.ui.mst.adapter

import paycode.PayCodeUiState
import kotlinx.coroutines.flow.FlowCollector

// 새 상태가 올 때마다 포인트 갱신 페이로드를 보낸다
private class PointUpdateCollector(
    private val holder: MstViewHolder
) : FlowCollector<PayCodeUiState> {
    override suspend fun emit(value: PayCodeUiState) {
        // The state value is ignored. Every emission, even an equal one, sends the same payload.
        holder.notifyPayload("payload_point_update")
    }
}
