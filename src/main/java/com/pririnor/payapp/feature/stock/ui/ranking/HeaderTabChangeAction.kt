/*
 * Handles a tab change reported by the ranking header list. It maps the header tab position to the
 * matching row of the body list's adapter and logs both values. On a user click it also sends tab
 * analytics and schedules a scroll of the body list to that row. The list, nation, category items
 * and position listener are fixed when the action is built.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.recyclerview.widget.RecyclerView

import logging.Logger

import com.pririnor.payapp.feature.stock.ui.common.NationType
import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime
import com.pririnor.payapp.feature.stock.ui.widget.recycler.VisiblePositionChangeListener

/**
 * 헤더 탭 변경 콜백
 * 클릭으로 바뀐 경우 탭 클릭 로깅 후 해당 위치로 스크롤
 */
internal class HeaderTabChangeAction(
    private val recyclerView: RecyclerView,
    private val nationType: NationType,
    private val items: List<RankCategoryRealtime>,
    private val positionChangeListener: VisiblePositionChangeListener
) : (StockRankingHeaderListAdapter, Int, RankCategoryRealtime, Boolean) -> Unit {
    override fun invoke(
        adapter: StockRankingHeaderListAdapter,
        position: Int,
        item: RankCategoryRealtime,
        isClick: Boolean
    ) {
        val adapterWithHeader = recyclerView.adapter as? StockRankingCategoryListAdapter
        // When the body adapter shows a header row, every category sits one row lower. Header tab
        // 2 becomes adapter position 3; with any other adapter, or with the header off, it stays
        // 2.
        val adapterPosition = if (adapterWithHeader != null && adapterWithHeader.headerEnabled) {
            position + 1
        } else {
            position
        }
        Logger.instance.log("StockRankingFragment: headerRecyclerViewAdapter.onTabChangedListener($position / $adapterPosition, $isClick)")
        // Tab changes that do not come from a click are only logged. Only clicks report analytics
        // and scroll.
        if (isClick) {
            // items is indexed with the unshifted header position, so its order must match the
            // header tabs.
            StockRankingAnalytics.sendClickWithTab(nationType, items[position].raw.eventKey, "tab")
            // The scroll is posted to the list and runs about 100 ms later through
            // DelayedPositionScroller, not right away.
            recyclerView.postDelayed(
                DelayedPositionScroller(
                    positionChangeListener, adapterPosition, recyclerView
                ), 100L
            )
        }
    }
}
