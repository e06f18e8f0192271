/*
 * Forwards every card list state it receives, Loading included, straight to the holder's
 * bindCardListState without filtering.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import kotlinx.coroutines.flow.FlowCollector

// 받은 카드 목록 상태를 뷰홀더에 반영한다
private class EntityCollector(
    private val holder: MstViewHolder
) : FlowCollector<CardListState> {
    override suspend fun emit(value: CardListState) {
        holder.bindCardListState(value)
    }
}
