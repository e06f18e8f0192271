/*
 * Loads research items for one ranking key into a category row. It first shows a loading state,
 * then awaits the repository fetch. A successful fetch puts an empty-state message or a filled
 * IPO-style list into the row, and an error puts a retry message into the status area.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.R
import com.pririnor.payapp.feature.stock.ui.common.UiState
import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime
import kotlinx.coroutines.CoroutineScope
import lm.CategoryBinding

private class RequestResearchGroupLambda(
    private val binding: CategoryBinding,
    private val holder: StockRankingCategoryListAdapter.CategoryViewHolder,
    private val param: StockRankingCategoryListAdapter.CategoryRequest,
    private val rankCategory: RankCategoryRealtime,
    private val rankKey: String,
    private val isReload: Boolean,
    private val adapter: StockRankingCategoryListAdapter,
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // When the list already holds a StockRankingListAdapter, its content stays on screen and
        // no loading adapter is set.
        if (binding.list.adapter !is StockRankingListAdapter) {
            holder.setLoading(true)
            binding.status.adapter = LoadingAdapter()
        }

        rankCategory.raw
        // Only Success and Error are handled, so any other result leaves the row exactly as the
        // steps above set it.
        val result = param.repository.fetchResearch(rankKey)

        if (result is UiState.Success) {
            holder.setLoading(false)
            val research = result.value
            if (research.items.isEmpty()) {
                binding.list.adapter = MessageAdapter(MessageAdapter.Content.Text(R.string.stock_ranking_fallback_empty_research), param.context)
            } else {
                val list = binding.list
                // A tap passes the category's raw value together with the tapped item to
                // param.onItemClick.
                val adapter = StockRankingIpoListAdapter(param.context) { item ->
                    param.onItemClick(rankCategory.raw, item)
                }
                adapter.submitList(research.items)
                list.adapter = adapter
                // Restore the scroll position saved for this category
                val scrollPosition = this.adapter.scrollPositions.get(position)
                // A position with no saved entry scrolls the list to 0.
                list.t0(if (scrollPosition != null) scrollPosition else 0)
            }
        } else if (result is UiState.Error) {
            // On error the holder stays in loading mode, and the retry action calls
            // retryResearchGroup with the same position, request, category and key.
            holder.setLoading(true)
            binding.status.adapter = MessageAdapter(
                MessageAdapter.Content.Retry {
                    holder.retryResearchGroup(
                        position,
                        param,
                        rankCategory,
                        rankKey
                    )
                },
                param.context
            )
        }
    }
}
