/*
 * Reacts to page changes in a row's inner list. It acts only when the row's inner adapter is one
 * of the three ranking list adapters and the holder is bound to a position. It then compares the
 * new page with the one stored in adapter.pageIndexByPosition, sends an nClick swipe event for
 * Korean or US rankings when they differ, and stores the new page.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import analytics.Analytics
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.stock.ui.common.NationType
import logging.Logger

internal class PageChangedListener(
    private val view: RecyclerView,
    private val holder: StockRankingCategoryListAdapter.CategoryViewHolder,
    private val adapter: StockRankingCategoryListAdapter
) : (Int) -> Unit {

    override fun invoke(page: Int) {
        // Page reports from any other inner adapter are only logged and leave the stored page as
        // it was.
        when (view.adapter) {
            is StockRankingListAdapter, is RankingItemAdapter, is StockRankingSubListAdapter -> {
                Logger.log("StockRankingCategoryListAdapter - requestRankingData: pageChanged(${holder.boundPosition} / $page)")

                // 서브카테고리 페이지가 바뀌었을 경우, nClick을 발송한다.
                if (holder.boundPosition != RecyclerView.NO_POSITION) {
                    // A row with no stored page counts as unchanged, so its first report only
                    // records the page; with 0 stored, page 1 sends an event, while page 0 does
                    // not.
                    val isSubCategoryChanged = (adapter.pageIndexByPosition[holder.boundPosition]?.let { it != page } ?: false)
                    if (isSubCategoryChanged) {
                        val carouselItem = holder.rankCategory
                        if (carouselItem != null) {
                            val data = carouselItem.raw
                            // Any nation type other than KOR and USA sends no event, and a null
                            // nClickLogger skips sending.
                            when (adapter.param.nationType) {
                                NationType.KOR -> {
                                    val code = "Mpayapp.stock/korrank.${data.eventKey}swipe"
                                    Logger.log("Analytics.sendNClickEvent: $code")
                                    Analytics.nClickLogger?.send(code)
                                }

                                NationType.USA -> {
                                    val code = "Mpayapp.stock/usarank.${data.eventKey}swipe"
                                    Logger.log("Analytics.sendNClickEvent: $code")
                                    Analytics.nClickLogger?.send(code)
                                }
                            }
                        }
                    }

                    // 현재 페이지를 기억한다.
                    adapter.pageIndexByPosition[holder.boundPosition] = page
                }
            }

            else -> {
                Logger.log("StockRankingCategoryListAdapter - requestRankingData: pageChanged(${holder.boundPosition} / $page) IGNORE~~~")
            }
        }
    }
}
