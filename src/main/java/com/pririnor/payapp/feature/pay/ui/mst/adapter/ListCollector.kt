/*
 * Replaces the recycler view's adapter with a new MstBottomStackAdapter for every emitted card
 * list.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.core.domain.entity.Card
import kotlinx.coroutines.flow.FlowCollector

// 목록이 올 때마다 하단 스택 어댑터를 새로 붙인다
private class ListCollector(private val holder: MstViewHolder) : FlowCollector<List<Card>> {
    override suspend fun emit(cards: List<Card>) {

        // Nothing from the previous adapter is reused; the holder's fragment, view model,
        // repository and click handler are passed to each new one.
        holder.binding.recyclerView.adapter = MstBottomStackAdapter(
            holder.fragment,
            holder.viewModel,
            cards,
            holder.dependencies.paymentInMemoryRepository,
            holder.onClick
        )
    }
}
