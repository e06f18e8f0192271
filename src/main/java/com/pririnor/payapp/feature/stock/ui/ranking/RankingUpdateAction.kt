/*
 * Applies one realtime ranking result to a category card, choosing between the ranking list, the
 * fallback list and a loading view. A Success with items either builds a new
 * StockRankingListAdapter or refills the attached one when its rankKey matches, always in pages of
 * five items. Error and Loading states only touch the fallback list. Scroll offsets come from the
 * owning adapter's scrollPositions, keyed by position, so holder, owner and binding must all
 * belong to the same card.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import android.view.View
import com.pririnor.payapp.feature.stock.ui.common.UiState
import com.pririnor.payapp.feature.stock.ui.ranking.MessageAdapter.MessageType
import com.pririnor.payapp.feature.stock.ui.ranking.StockRankingCategoryListAdapter.CategoryViewHolder
import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime
import com.pririnor.payapp.feature.stock.ui.realtime.RankItemRealtime
import logging.Logger
import realtime.RealtimeObserver

internal class RankingUpdateAction(
    private val holder: CategoryViewHolder,
    private val position: Int,
    private val rankKey: String,
    private val rankCategory: RankCategoryRealtime,
    private val result: RealtimeObserver.Result
) {
    /**
     * It changes views directly, and StockItemResultCollector launches it in lifecycleScope, which
     * runs on the main thread.
     */
    suspend fun invoke() {
        val state = result.state
        val adapter = holder.owner
        val binding = holder.binding
        when (state) {
            is UiState.Success -> {
                val response = state.data
                holder.progressIndicator.setVisible(false)
                holder.emptyIndicator.setVisible(false)
                // An empty Success still shows a message row with a null resource, not an empty
                // ranking list.
                if (response.items.isEmpty()) {
                    holder.setFallbackVisible(true)
                    binding.recyclerViewFallback.adapter = MessageAdapter(MessageType.Resource(null), adapter.request.rowListener)
                } else {
                    holder.setFallbackVisible(false)
                    val recyclerView = binding.recyclerView
                    recyclerView.isEnabled = true
                    val existingAdapter = recyclerView.adapter as? StockRankingListAdapter
                    val existingRankKey = existingAdapter?.rankKey
                    Logger.instance.log("StockRankingCategoryListAdapter - requestRankingData #1: submitList($position)/scrollX(${adapter.scrollPositions[position]})")
                    val displayConfig = holder.createDisplayConfig(position, rankCategory.raw)
                    // Items are mapped once so the stored items and the submitted pages hold the
                    // same objects.
                    val items = response.items.map { RankItemRealtime.fromRankItem(it) }
                    // The safe cast yields null when the list holds something else, such as the
                    // LoadingAdapter set below, so that case also gets a fresh adapter.
                    if (existingRankKey != rankKey || existingAdapter == null) {
                        // 다른 rankKey 또는 어댑터 없음 → 새 어댑터 생성
                        Logger.instance.log("StockRankingCategoryListAdapter - requestRankingData: adapter is differ($position)/scrollX(${adapter.scrollPositions[position]}.")
                        val newAdapter = StockRankingListAdapter().apply {
                            this.rankKey = rankKey
                            this.config = displayConfig
                            this.items = items
                            // Each Chunk is one page, so 12 items become pages of 5, 5 and 2.
                            submitList(items.chunked(5).map { StockRankingListAdapter.Chunk(it) }); Logger.instance.log("StockRankingCategoryListAdapter.createStockRankingListAdapter: submitList(${items.size})")
                        }
                        holder.alphaCallback.invoke(Unit)
                        recyclerView.adapter = newAdapter
                        // A card with no saved offset starts at 0.
                        recyclerView.t0(adapter.scrollPositions[position] ?: 0)
                    } else {
                        // 같은 rankKey → 기존 어댑터의 데이터만 교체 + 스크롤 복원
                        Logger.instance.log("StockRankingCategoryListAdapter - requestRankingData #2: submitList($position)/scrollX(${adapter.scrollPositions[position]})")
                        existingAdapter.rankKey = rankKey
                        existingAdapter.config = displayConfig
                        existingAdapter.items = items
                        // Scroll is restored in the commit callback so it is applied to the new
                        // pages, not to the ones being replaced.
                        existingAdapter.submitList(items.chunked(5).map { StockRankingListAdapter.Chunk(it) }) {
                            // submitList 완료 후 스크롤 복원
                            adapter.restoreScroll(position, recyclerView)
                        }
                        holder.alphaCallback.invoke(Unit)
                    }
                }
            }
            is UiState.Error -> {
                holder.setFallbackVisible(true)
                // A cached fallback adapter takes priority; otherwise a retry row reruns the
                // ranking request with the same position, category and key.
                if (holder.hasCachedAdapter()) {
                    binding.recyclerViewFallback.adapter = holder.cachedFallbackAdapter()
                } else {
                    binding.recyclerViewFallback.adapter = MessageAdapter(MessageType.Retry {
                        holder.retryRanking(position, adapter, rankCategory, rankKey)
                    }, adapter.request.rowListener)
                }
            }
            is UiState.Loading -> {
                // The spinner replaces the list only when no ranking adapter is attached, so
                // cached rankings stay visible while reloading.
                if (state.showSpinner) {
                    // 기존 어댑터가 있으면 스피너 표시하지 않음 (캐시 데이터 유지)
                    if (binding.recyclerView.adapter !is StockRankingListAdapter) {
                        // Visibility is set directly here rather than through setFallbackVisible.
                        binding.recyclerView.visibility = View.GONE
                        binding.recyclerViewFallback.visibility = View.VISIBLE
                        binding.recyclerViewFallback.adapter = LoadingAdapter()
                    }
                } else if (!state.hidden) {
                    // hidden=false: 캐시된 어댑터 또는 빈 메시지 표시
                    if (holder.hasCachedAdapter()) {
                        holder.setFallbackVisible(true)
                        binding.recyclerViewFallback.adapter = holder.cachedFallbackAdapter()
                    } else {
                        holder.setFallbackVisible(true)
                        binding.recyclerViewFallback.adapter = MessageAdapter(MessageType.Resource(null), adapter.request.rowListener)
                    }
                } // hidden=true: 아무것도 표시하지 않음 (기존 데이터 유지)
            }
        }
    }
}
