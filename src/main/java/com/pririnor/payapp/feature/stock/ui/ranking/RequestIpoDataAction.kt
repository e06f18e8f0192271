/*
 * Fetches IPO rankings for one rankKey and shows them as paged rows, an empty message or a retry
 * row. When the first fetch succeeds with no items and autoSwitchIfEmpty is set, it probes the
 * second sub-category. If that one has items, it selects tab 1 and returns without drawing
 * anything, so the tab change drives the next load. Otherwise the first result goes to
 * showIpoResult.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.core.domain.entity.IpoResponse
import com.pririnor.payapp.feature.stock.core.domain.entity.IpoType
import com.pririnor.payapp.feature.stock.ui.common.UiState
import com.pririnor.payapp.feature.stock.ui.ranking.MessageAdapter.MessageType
import com.pririnor.payapp.feature.stock.ui.ranking.StockRankingCategoryListAdapter.CategoryRequest
import com.pririnor.payapp.feature.stock.ui.ranking.StockRankingCategoryListAdapter.CategoryViewHolder
import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime
import com.pririnor.payapp.R
import databinding.ItemStockCardBinding

/** IPO 데이터 로드 + fallback 로직. */
internal class RequestIpoDataAction(
    private val request: CategoryRequest,
    private val rankCategory: RankCategoryRealtime,
    private val rankKey: String,
    private val autoSwitchIfEmpty: Boolean,
    private val holder: CategoryViewHolder,

    private val position: Int,
    private val binding: ItemStockCardBinding,
    private val adapter: StockRankingCategoryListAdapter,
) {
    suspend operator fun invoke() {
        val result = request.repository.fetchIpo(rankKey)

        // 결과가 비어 있으면 두 번째 하위 카테고리에 데이터가 있는지 확인하고, 있으면 그쪽으로 전환
        if (result is UiState.Success && result.data.items.isEmpty() && autoSwitchIfEmpty) {
            holder.autoSwitchDone = false
            // The saved selection is keyed by position and rankKey joined with a dot, defaulting
            // to index 0.
            val selectedSubIndex = StockIndexCache.getSelectedSubIndex("$position.$rankKey", 0, rankCategory.raw.subCategories)
            // The switch happens only from the first tab and only if a second exists, so a tab the
            // user picked is never overridden.
            if (selectedSubIndex == 0 && rankCategory.raw.subCategories.size > 1) {
                val fallbackKey = rankCategory.raw.subCategories[1].rankKey
                val fallbackResult = request.repository.fetchIpo(fallbackKey)
                // The probe's data is not shown; if it is empty or fails, the original empty
                // result is displayed instead.
                if (fallbackResult is UiState.Success && fallbackResult.data.items.isNotEmpty()) {
                    binding.subCategoryTabs.select(1, true)
                    return
                }
            }
        }
        showIpoResult(result)
    }

    private fun showIpoResult(result: UiState<IpoResponse>) {
        when (result) {
            is UiState.Success -> {
                val ipoResponse = result.data
                // The empty message depends on whether the response type is the scheduled type.
                if (ipoResponse.items.isEmpty()) {
                    binding.recyclerView.adapter = MessageAdapter(
                        MessageType.Resource(
                            if (ipoResponse.type == IpoType.SCHEDULED.type) R.string.stock_ranking_fallback_empty_ipoo
                            else R.string.stock_ranking_fallback_empty_ipow
                        ), request.rowListener
                    )
                } else {
                    binding.recyclerView.adapter =
                        StockRankingSubListAdapter(request.rowListener, StockRankingSubListAdapter.Click(request, rankCategory)).apply {
                            // Items are stored whole and also submitted in pages of five, for
                            // example 7 items as pages of 5 and 2.
                            this.items = ipoResponse.items; submitList(
                                ipoResponse.items.chunked(5).map { StockRankingSubListAdapter.Chunk(it) },
                                androidx.camera.camera2.internal.l_2()
                            )
                        }
                    // Restores this card's saved scroll offset, or 0 when none is saved.
                    binding.recyclerView.t0(adapter.scrollPositions[position] ?: 0)
                }
            }
            is UiState.Error -> {
                holder.setFallbackVisible(true)
                binding.recyclerViewFallback.adapter = MessageAdapter(MessageType.Retry { holder.retryIpo(position, request, rankCategory, rankKey) }, request.rowListener)
            }
            else -> {}
        }
    }
}
