/*
 * Shows one ranking category in a bottom sheet: a title, a tab view of its sub-categories, and a
 * horizontal list of the ranking. onCreateView builds the views and keeps the list. onViewCreated
 * picks the starting rank key and requests data. While the view is started, each Success becomes
 * five-stock chunks on a reused adapter, and an Error swaps in a retry adapter. A tab change
 * stores the chosen index under the position and category key, then requests the ranking of the
 * new sub-category.
 */
package com.pririnor.payapp.feature.stock.ui.ranking.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.ui.common.UiState
import com.pririnor.payapp.feature.stock.ui.ranking.StockIndexCache
import com.pririnor.payapp.feature.stock.ui.realtime.RankItemRealtime
import com.pririnor.payapp.feature.stock.ui.widget.StockRankingCategoryTabView
import kotlinx.coroutines.launch

/**
 * A sheet with the whole ranking of one category ("param_rank_category"): its sub-category tabs,
 * starting at "param_default_index", and the chosen sub-category's ranking, which its view model
 * keeps polling.
 */
class StockSubCategoryFragment : BottomSheetDialogFragment() {

    companion object {
        /** The position of a sheet not opened from a ranking row. */
        const val DEFAULT_POSITION = -1
    }

    /** The ranking row the sheet was opened from ("param_position"). */
    val position: Int
        get() = arguments?.getInt("param_position", DEFAULT_POSITION) ?: DEFAULT_POSITION

    val viewModel: StockSubCategoryViewModel by viewModels()

    private var listView: RecyclerView? = null

    private var rankingAdapter: StockRankingListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // This only feeds the title, so a missing category leaves the title empty here.
        // onViewCreated then handles that case by dismissing the sheet.
        val category = arguments?.getSerializable("param_rank_category") as? RankCategory
        val tabView = StockRankingCategoryTabView(context, null)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
        listView = list
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = category?.mainTitle })
            addView(tabView)
            addView(list)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val category = arguments?.getSerializable("param_rank_category") as? RankCategory ?: run {
            dismiss()
            return
        }
        // The argument wins when present; otherwise the category's own default index is used.
        val defaultIndex = arguments?.getInt("param_default_index", category.defaultSubCategoryIndex) ?: category.defaultSubCategoryIndex
        // Index 1 is the tab view because onCreateView adds the title, tabs and list in that
        // order.
        val tabView = (view as ViewGroup).getChildAt(1) as StockRankingCategoryTabView
        // An index outside the sub-category list, or an empty list, falls back to the category's
        // own rank key. For example, index 3 with two sub-categories uses category.rankKey.
        var rankKey = category.subCategories.getOrNull(defaultIndex)?.rankKey ?: category.rankKey
        // With no sub-categories the tab view gets neither tabs nor a listener, so rankKey never
        // changes.
        if (category.subCategories.isNotEmpty()) {
            tabView.setSubCategories(category.subCategories, defaultIndex)
            // rankKey is reassigned inside the listener so that later Success renders and retries
            // use the sub-category just chosen. The cache key joins the position and the category
            // key, e.g. "-1." followed by the key for a sheet not opened from a row.
            tabView.onTabChangedListener = { index ->
                StockIndexCache.save(index, "$position.${category.rankKey}")
                rankKey = category.subCategories[index].rankKey
                viewModel.requestRankingData(category, rankKey, false)
            }
        }
        viewModel.requestRankingData(category, rankKey, true)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { state ->
                    val list = listView ?: return@collect
                    when (state) {
                        is UiState.Success -> {
                            val items = state.data.items.map { RankItemRealtime.fromRankItem(it) }
                            // The adapter is created once and then reused. Later Success states
                            // are diffed against the chunks already shown instead of rebuilding
                            // the list.
                            val adapter = rankingAdapter ?: StockRankingListAdapter().also { rankingAdapter = it }
                            adapter.apply {
                                this.rankKey = rankKey
                                this.items = items
                                // For example, 12 items give chunks of 5, 5 and 2.
                                submitList(items.chunked(5).map { StockRankingListAdapter.Chunk(it) })
                            }
                            // Reassigning only when the adapter differs avoids resetting the
                            // RecyclerView. After an Error, this swaps the kept ranking adapter
                            // back in for the retry adapter.
                            if (list.adapter !== adapter) list.adapter = adapter
                        }
                        is UiState.Error -> list.adapter = StockRankingListAdapter(StockRankingListAdapter.Listener.Retry {
                            viewModel.requestRankingData(category, rankKey, true)
                        })
                        is UiState.Loading -> Unit
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping these references once the view is gone makes a recreated view build a fresh
        // list and adapter.
        listView = null
        rankingAdapter = null
    }
}
