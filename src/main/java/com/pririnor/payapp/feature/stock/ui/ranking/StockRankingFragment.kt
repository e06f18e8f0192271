/*
 * Hosts the ranking board inside the stock home's sheet: a nation tab strip and, for both Korea
 * and the US, a header list and a category list that loadRanking shows or hides. On view creation
 * it starts its observer coroutines in the view lifecycle scope and loads the Korean tab.
 * bindRankingCategories builds each nation's category adapter once and a new header adapter on
 * every bind. Realtime prices are subscribed in resumeRealtimePriceUpdate and cancelled in
 * pauseRealtimePriceUpdate, with at most one subscription at a time.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.StockApi
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.feature.stock.core.domain.entity.MarketOperatingTimeInfo
import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.core.domain.entity.RankSubCategory
import com.pririnor.payapp.feature.stock.core.domain.usecase.GetRankingDataUseCase
import com.pririnor.payapp.feature.stock.ui.common.NationType
import com.pririnor.payapp.feature.stock.ui.common.StockWebViewLauncher
import com.pririnor.payapp.feature.stock.ui.common.UiState
import com.pririnor.payapp.feature.stock.ui.realtime.ObservationJobs
import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime
import com.pririnor.payapp.feature.stock.ui.realtime.StockRealtimePricePatcher
import com.pririnor.payapp.feature.stock.ui.widget.StockRankingCategoryTabView
import com.pririnor.payapp.feature.stock.ui.widget.recycler.VisiblePositionChangeListener
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The stock ranking board inside the stock home's sheet: a Korean and a US tab, each with its
 * header (market status) and its ranking categories. It follows the sheet's state (prices run
 * only while the sheet is expanded), nation switch requests and the market operating times.
 */
class StockRankingFragment : Fragment() {

    /**
     * The observers are singleton-scoped, so every injection of one of them gets the same flows.
     */
    @Inject
    lateinit var bottomSheetStateObserver: BottomSheetStateObserver

    @Inject
    lateinit var rankingTabChangeObserver: RankingTabChangeObserver

    @Inject
    lateinit var marketOperatingTimeInfoObserver: MarketOperatingTimeInfoObserver

    @Inject
    lateinit var rankingRowListener: RankingRowListener

    @Inject
    lateinit var stockWebViewLauncher: StockWebViewLauncher

    @Inject
    lateinit var stockRealtimePricePatcher: StockRealtimePricePatcher

    @Inject
    lateinit var getRankingDataUseCase: GetRankingDataUseCase

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var stockApi: StockApi

    /**
     * lateinit and assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: StockRankingFragmentBinding

    val viewModel: StockRankingViewModel by viewModels()

    /** The nation tab strip; null before the view exists. */
    var tabIndicator: StockRankingCategoryTabView? = null

    /** The sheet's last state (BottomSheetBehavior.STATE_*). */
    var bottomSheetState: Int = 0

    var marketOperatingTimeInfo: MarketOperatingTimeInfo? = null
    var headerInfoKor: String? = null
    var headerInfoUsa: String? = null

    /** The last categories each nation showed. */
    var korState: UiState<List<RankCategory>>? = null
    var usaState: UiState<List<RankCategory>>? = null

    val interpolator = lazy(ScrollTabToTopInterpolatorFactory)

    /**
     * Null while paused; each resume cancels the old subscription before replacing it.
     */
    private var realtimePriceSubscription: ObservationJobs? = null

    fun rowListener(): RankingRowListener = rankingRowListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StockRankingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each nation tab takes the nation's enum name as its rank key and the lowercase name as
        // its event key; for example, USA gives "usa". The Korean tab starts selected.
        tabIndicator = binding.nationTabView.apply {
            setSubCategories(
                StockRankingTabDef.entries.map {
                    RankSubCategory(
                        rankKey = it.nationType.name,
                        title = getString(if (it == StockRankingTabDef.USA) R.string.stock_ranking_tab_usa else R.string.stock_ranking_tab_kor),
                        eventKey = it.nationType.name.lowercase(),
                    )
                },
                StockRankingTabDef.KOR.tabPosition,
            )
            // Choosing a tab loads that nation without forcing; a position with no tab def is
            // ignored.
            onTabChangedListener = { position ->
                StockRankingTabDef.fromPosition(position)?.let { loadRanking(it, false) }
            }
        }
        // All loops run in the view lifecycle scope, so they end when the view is destroyed and
        // start again for a new view.
        viewLifecycleOwner.lifecycleScope.run {
            launch { BottomSheetStateLoop(this@StockRankingFragment).collect() }
            launch { MarketOperatingTimeLoop(this@StockRankingFragment).collect() }
            launch { observeCreatedFlows(this@StockRankingFragment) }
            launch { observeNationTypeChanges(this@StockRankingFragment) }
            launch { observeDisallowIntercept(this@StockRankingFragment) }
            launch { observeTabReloads(this@StockRankingFragment) }
            launch { ObserveNavEvents(this@StockRankingFragment).observe() }
        }
        // The Korean tab is loaded as the first one shown; other nations are loaded on tab
        // changes.
        loadRanking(StockRankingTabDef.KOR, false)
    }

    /** Runs while the fragment is at least created: shows each nation's categories as they load. */
    suspend fun observeCreatedBlock() {
        // coroutineScope suspends until both nation observers finish.
        coroutineScope {
            launch { ObserveRankingCategoriesKor(this@StockRankingFragment).observe() }
            launch { ObserveRankingCategoriesUsa(this@StockRankingFragment).observe() }
        }
    }

    /** Follows the Korean list's first visible category in its header. */
    val positionChangeListenerKor = VisiblePositionChangeListener { followInHeader(binding.headerRecyclerViewKor, it) }

    /** Follows the US list's first visible category in its header. */
    val positionChangeListenerUsa = VisiblePositionChangeListener { followInHeader(binding.headerRecyclerViewUsa, it) }

    /**
     * For example, when the list's first visible card becomes 3, header item 3 is selected and
     * scrolled into view.
     */
    private fun followInHeader(headerRecyclerView: RecyclerView, position: Int) {
        (headerRecyclerView.adapter as? StockRankingHeaderListAdapter)?.select(position)
        headerRecyclerView.scrollToPosition(position)
    }

    /**
     * Puts a nation's loaded categories in its list, one card each; while it loads again the cards
     * of [cachedUiState] stay. The state is kept as the nation's last one.
     */
    fun bindRankingCategories(
        headerRecyclerView: RecyclerView,
        recyclerView: RecyclerView,
        visiblePositionChangeListener: VisiblePositionChangeListener,
        nation: NationType,
        uiState: UiState<List<RankCategory>>,
        cachedUiState: UiState<List<RankCategory>>?,
    ) {
        // The state is stored before the checks below, so an error or loading state also becomes
        // the nation's last state.
        if (nation == NationType.USA) usaState = uiState else korState = uiState
        // Categories come from a success; while loading, the cached success is shown again. An
        // error, or loading with no cached success, leaves the list as it is. For example, Loading
        // with a cached Success of 8 categories rebinds those 8.
        val categories = (uiState as? UiState.Success)?.data
            ?: (cachedUiState as? UiState.Success)?.data?.takeIf { uiState is UiState.Loading }
            ?: return
        // The card adapter is made once per list, and only then are the layout manager and scroll
        // listener set; removing the listener before adding it keeps it from being registered
        // twice.
        val adapter = recyclerView.adapter as? StockRankingCategoryListAdapter
            ?: StockRankingCategoryListAdapter(
                StockRankingCategoryListAdapter.CategoryRequest(
                    nationType = nation,
                    lifecycleOwner = viewLifecycleOwner,
                    getRankingData = getRankingDataUseCase,
                    fetchIpo = { rankKey -> stockApi.getIpo(rankKey) },
                    onItemClick = RealtimeItemClickAction(nation, this),
                    onStockItemClick = RealtimeItemClickAction(nation, this),
                    onIpoItemClick = IpoItemClickAction(nation, this),
                    onSubCategorySpinnerClick = SpinnerClickAction(nation, this),
                )
            ).also {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.removeOnScrollListener(visiblePositionChangeListener)
                recyclerView.addOnScrollListener(visiblePositionChangeListener)
                recyclerView.adapter = it
            }
        Logger.instance.log("StockRankingFragment.bindRankingCategories($nation, ${categories.size})")
        adapter.submitCategories(categories)
        // The header gets its own wrappers, separate from the card adapter's, and a new adapter
        // each time categories are bound.
        val headerItems = categories.map { RankCategoryRealtime(it) }
        headerRecyclerView.layoutManager = LinearLayoutManager(headerRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        headerRecyclerView.adapter = StockRankingHeaderListAdapter(
            headerItems,
            HeaderTabChangeAction(recyclerView, nation, headerItems, visiblePositionChangeListener),
        )
    }

    /** Shows the tab's lists and loads its categories. */
    fun loadRanking(def: StockRankingTabDef, isForce: Boolean) {
        Logger.instance.log("StockRankingFragment.loadRanking($def, $isForce)")
        // Only the chosen nation's lists are visible; the other nation's lists keep their adapters
        // while hidden.
        val isUsa = def == StockRankingTabDef.USA
        binding.recyclerViewKor.isVisible = !isUsa
        binding.headerRecyclerViewKor.isVisible = !isUsa
        binding.recyclerViewUsa.isVisible = isUsa
        binding.headerRecyclerViewUsa.isVisible = isUsa
        // The selected nation is published before the refresh, so observers of the tab see the
        // switch first.
        rankingTabChangeObserver.selectedNationType.value = def.nationType
        viewModel.refreshRanking(def.nationType, isForce)
    }

    /** The market status the nation's header shows, from the operating times. */
    fun headerInfoFor(nationType: NationType, info: MarketOperatingTimeInfo): String? {
        // Looks up the status by the nation's enum name; a nation missing from the map yields
        // null.
        return info.statusByNation[nationType.name]
    }

    /** Redraws the header row (the list's first item) with the new market status. */
    fun updateHeader(nationType: NationType, recyclerView: RecyclerView, headerInfo: String?) {
        Logger.instance.log("StockRankingFragment.updateHeader($nationType, $headerInfo)")
        // Only item 0 is rebound, with the new status as its payload.
        recyclerView.adapter?.notifyItemChanged(0, headerInfo)
    }

    /** Observes the realtime prices again; each batch goes as a payload to the shown list's rows. */
    fun resumeRealtimePriceUpdate() {
        Logger.instance.log("StockRankingFragment.resumeRealtimePriceUpdate()")
        // Cancelling first keeps one subscription even when resume is called twice in a row.
        realtimePriceSubscription?.cancel()
        realtimePriceSubscription = stockRealtimePricePatcher.observe(viewLifecycleOwner) { updates ->
            val recyclerView = if (binding.recyclerViewUsa.isVisible) binding.recyclerViewUsa else binding.recyclerViewKor
            // Every row is rebound with the batch as its payload; for example, a list of 8 cards
            // gets notifyItemRangeChanged(0, 8, updates).
            recyclerView.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, updates) }
        }
    }

    /** Stops the realtime prices and the list's scrolling. */
    fun pauseRealtimePriceUpdate(recyclerView: RecyclerView) {
        realtimePriceSubscription?.cancel()
        realtimePriceSubscription = null
        // stopScroll also halts a fling that is still running on the given list.
        recyclerView.stopScroll()
    }
}
