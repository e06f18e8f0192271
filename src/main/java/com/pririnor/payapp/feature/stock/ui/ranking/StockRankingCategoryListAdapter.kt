/*
 * Drives the vertical list of ranking cards for one nation. Each card holds a title, a
 * sub-category tab strip and a horizontal list that shows either a stock ranking or public
 * offerings, loaded through the functions in CategoryRequest. Binding a card picks the
 * sub-category remembered in StockIndexCache, sets a tab listener and starts a load in the
 * lifecycle owner's scope. Each load records its rank key on the card's RankCategoryRealtime. When
 * a result arrives, it is dropped unless the holder still shows that wrapper and key, so a late
 * answer cannot overwrite a newer one.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.stock.core.domain.entity.IpoItem
import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.core.domain.usecase.GetRankingDataUseCase
import com.pririnor.payapp.feature.stock.ui.common.NationType
import com.pririnor.payapp.feature.stock.ui.ranking.sub.StockRankingListAdapter
import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime
import com.pririnor.payapp.feature.stock.ui.realtime.RankItemRealtime
import com.pririnor.payapp.feature.stock.ui.realtime.StockItemRealtime
import com.pririnor.payapp.feature.stock.ui.widget.StockRankingCategoryTabView
import com.pririnor.payapp.feature.stock.ui.widget.StockRankingIpoItemView
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The ranking categories of one nation, one card each: the category's title, its sub-category
 * tabs and the ranking of the chosen sub-category (pages of five stocks). A card loads its
 * ranking when it is bound and again when a tab is chosen.
 */
class StockRankingCategoryListAdapter(
    val param: CategoryRequest,
) : RecyclerView.Adapter<StockRankingCategoryListAdapter.CategoryViewHolder>() {

    /** What the cards need from the screen: the nation, where to load, and the click handlers. */
    class CategoryRequest(
        val nationType: NationType,
        val lifecycleOwner: LifecycleOwner,
        val getRankingData: GetRankingDataUseCase,
        val fetchIpo: suspend (String) -> List<IpoItem>,
        val onItemClick: (RankCategory, Int, StockItemRealtime) -> Unit,
        val onStockItemClick: (RankCategory, Int, StockItemRealtime) -> Unit,
        val onIpoItemClick: (RankCategory, IpoItem) -> Unit,
        val onSubCategorySpinnerClick: (RankCategory, Int, Int) -> Unit,
    )

    /** A loading indicator of a card. */
    class LoadingState(private val view: View) {
        /**
         * A true value makes the wrapped view visible; for the secondary state, that view is the
         * list itself.
         */
        fun setLoading(isLoading: Boolean) {
            view.isVisible = isLoading
        }
    }

    /**
     * Every submit wraps each RankCategory anew, so the current rank keys held by the old wrappers
     * are left behind.
     */
    private var categories: List<RankCategoryRealtime> = emptyList()

    /** The page each card's ranking shows, by card position. */
    val pageIndexByPosition = mutableMapOf<Int, Int>()

    /** The list has no header row (the header is a list of its own), so card positions start at 0. */
    val headerEnabled: Boolean = false

    val headerCount: Int = 0

    fun submitCategories(items: List<RankCategory>) {
        categories = items.map { RankCategoryRealtime(it) }
        // Rebinds every card, which starts a new load for each card that gets bound.
        notifyDataSetChanged()
    }

    /** Binds the card at [position] again; [payload] says why (reload, reset of its scroll). */
    fun reloadItem(position: Int, payload: String) {
        // onBindViewHolder here takes no payloads, so the card gets a full bind and loads its
        // ranking again whatever the payload says.
        notifyItemChanged(position, payload)
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val context = parent.context
        // Each card is built in code: a title, a tab strip, a progress bar that starts hidden, and
        // a horizontal list, stacked top to bottom.
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val titleView = TextView(context)
        val tabView = StockRankingCategoryTabView(context, null)
        val progressView = ProgressBar(context).apply { isVisible = false }
        val listView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        container.addView(titleView)
        container.addView(tabView)
        container.addView(progressView)
        container.addView(listView)
        return CategoryViewHolder(container, titleView, tabView, progressView, listView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val rankCategory = categories[position]
        val category = rankCategory.raw
        holder.rankCategory = rankCategory
        holder.titleView.text = category.mainTitle
        // The cache key joins the position and the rank key; for example, card 2 with rank key
        // "abc" gives "2.abc". A stored index outside the current sub-categories falls back to the
        // category's default.
        val selectedIndex = StockIndexCache.getSelectedSubIndex(
            "$position.${category.rankKey}", category.defaultSubCategoryIndex, category.subCategories,
        )
        // The listener is cleared before the tabs are set, so any change raised while setting them
        // reaches no listener, including the listener of the card this holder showed before.
        holder.tabView.onTabChangedListener = null
        holder.tabView.isVisible = category.subCategories.isNotEmpty()
        if (category.subCategories.isNotEmpty()) {
            holder.tabView.setSubCategories(category.subCategories, selectedIndex)
        }
        // With no sub-categories, or an index beyond them, getOrNull yields null and the
        // category's own rank key is loaded.
        val rankKey = category.subCategories.getOrNull(selectedIndex)?.rankKey ?: category.rankKey
        // IPO categories list offerings through fetchIpo; every other rank type loads a stock
        // ranking through the use case.
        if (category.rankType == RANK_TYPE_IPO) {
            holder.tabView.onTabChangedListener = IpoSubTabSelectListener(this, position, holder, category, param, rankCategory)
            holder.requestIpoData(position, param, rankCategory, rankKey)
        } else {
            holder.tabView.onTabChangedListener = SubTabSelectListener(this, position, holder, category, param, rankCategory)
            holder.requestRankingData(position, param, rankCategory, rankKey, false)
        }
    }

    companion object {
        /** The rank type of the categories that list public offerings. */
        const val RANK_TYPE_IPO = "IPO"
    }

    /** The public offerings of a card, one row each; a click hands the offering to [onItemClick]. */
    class IpoListAdapter(
        private val items: List<IpoItem>,
        private val onItemClick: (IpoItem) -> Unit,
    ) : RecyclerView.Adapter<IpoListAdapter.IpoHolder>() {

        class IpoHolder(val itemView2: StockRankingIpoItemView) : RecyclerView.ViewHolder(itemView2)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IpoHolder =
            IpoHolder(StockRankingIpoItemView(parent.context, null))

        override fun onBindViewHolder(holder: IpoHolder, position: Int) {
            val item = items[position]
            holder.itemView2.nameTextView.text = item.name
            holder.itemView2.descriptionTextView.text = item.description
            holder.itemView2.poPriceTextView.text = item.displayPoPrice
            holder.itemView2.setOnClickListener { onItemClick(item) }
        }
    }

    inner class CategoryViewHolder(
        view: View,
        val titleView: TextView,
        val tabView: StockRankingCategoryTabView,
        progressView: View,
        val listView: RecyclerView,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * The primary state shows the progress bar while a load is pending; the secondary one
         * shows the list once a result is in.
         */
        val primaryLoadingState = LoadingState(progressView)
        val secondaryLoadingState = LoadingState(listView)

        var rankCategory: RankCategoryRealtime? = null

        /** Loads the ranking of [rankKey] and shows it in the card; a reload keeps the shown list meanwhile. */
        fun requestRankingData(
            position: Int,
            param: CategoryRequest,
            rankCategory: RankCategoryRealtime,
            rankKey: String,
            isReload: Boolean,
        ) {
            rankCategory.curRankKey = rankKey
            if (!isReload) {
                primaryLoadingState.setLoading(true)
            }
            // The load runs in the owner's lifecycle scope rather than the holder's, so it can
            // outlive a rebind; the check after the load covers that case.
            param.lifecycleOwner.lifecycleScope.launch {
                val result = runCatching { param.getRankingData(GetRankingDataUseCase.Params(rankKey)) }
                // Drops the result when this holder now shows another category (checked by wrapper
                // identity) or a later request changed the key. For example, choosing tab B while
                // tab A is loading makes A's answer return here.
                if (this@CategoryViewHolder.rankCategory !== rankCategory || rankCategory.curRankKey != rankKey) return@launch
                primaryLoadingState.setLoading(false)
                secondaryLoadingState.setLoading(true)
                result.onSuccess { response ->
                    val items = response.items.map { RankItemRealtime.fromRankItem(it) }
                    // A reload keeps the shown adapter of this ranking, so the diff runs and the scroll stays.
                    val adapter = (listView.adapter as? StockRankingListAdapter)?.takeIf { isReload && it.rankKey == rankKey }
                        ?: StockRankingListAdapter()
                    // Rows are paged by five; for example, 12 stocks give chunks of 5, 5 and 2.
                    // items keeps the flat list as well.
                    adapter.apply {
                        this.rankKey = rankKey
                        this.items = items
                        submitList(items.chunked(5).map { StockRankingListAdapter.Chunk(it) })
                    }
                    // Only a newly made adapter is assigned, so a reload keeps the list's current
                    // adapter and its scroll.
                    if (listView.adapter !== adapter) listView.adapter = adapter
                }.onFailure {
                    Logger.instance.error("StockRankingCategoryListAdapter.requestRankingData($position, $rankKey) failed. $it")
                    // A failure shows a retry row; its action repeats the same load as a first
                    // load, with the progress bar shown.
                    listView.adapter = StockRankingListAdapter(StockRankingListAdapter.Listener.Retry {
                        requestRankingData(position, param, rankCategory, rankKey, false)
                    })
                }
            }
        }

        /**
         * Loads the public offerings of [rankKey] and shows them in the card; when there is none
         * and [autoSwitchIfEmpty], the card's second sub-category is shown instead.
         */
        fun requestIpoData(
            position: Int,
            param: CategoryRequest,
            rankCategory: RankCategoryRealtime,
            rankKey: String,
            autoSwitchIfEmpty: Boolean = true,
        ) {
            // Unlike a ranking reload, every offerings load shows the progress bar.
            rankCategory.curRankKey = rankKey
            primaryLoadingState.setLoading(true)
            param.lifecycleOwner.lifecycleScope.launch {
                val result = runCatching { param.fetchIpo(rankKey) }
                if (this@CategoryViewHolder.rankCategory !== rankCategory || rankCategory.curRankKey != rankKey) return@launch
                primaryLoadingState.setLoading(false)
                secondaryLoadingState.setLoading(true)
                result.onSuccess { items ->
                    val subCategories = rankCategory.raw.subCategories
                    // Switches only when the empty answer came from the first sub-category. With
                    // sub-categories [A, B] and A empty, the strip is asked to select index 1; the
                    // load of B's key cannot switch again, and this return leaves the list as it
                    // was.
                    if (items.isEmpty() && autoSwitchIfEmpty && subCategories.size > 1 && subCategories[0].rankKey == rankKey) {
                        tabView.selectTab(1, true)
                        return@onSuccess
                    }
                    listView.adapter = IpoListAdapter(items, IpoItemClickListener(param, rankCategory))
                }.onFailure {
                    Logger.instance.error("StockRankingCategoryListAdapter.requestIpoData($position, $rankKey) failed. $it")
                    listView.adapter = StockRankingListAdapter(StockRankingListAdapter.Listener.Retry {
                        // The retry passes autoSwitchIfEmpty false, so an empty answer after a
                        // retry shows an empty list instead of switching tabs.
                        requestIpoData(position, param, rankCategory, rankKey, false)
                    })
                }
            }
        }

        /** Loads the card's current ranking again, for its latest prices. */
        fun reloadRealtimePriceUpdate() {
            // Skips holders with no bound category, cards with no loaded key and offering cards,
            // which have no prices; bindingAdapterPosition is only used for the log line and the
            // retry.
            val rankCategory = rankCategory ?: return
            if (rankCategory.curRankKey == RankCategoryRealtime.INVALID_RANK_KEY) return
            if (rankCategory.raw.rankType == RANK_TYPE_IPO) return
            requestRankingData(bindingAdapterPosition, param, rankCategory, rankCategory.curRankKey, true)
        }
    }
}
