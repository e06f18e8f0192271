/*
 * Shows a dialog listing major stock indices and keeps their prices updating live. onViewCreated
 * inflates the content stub into a RecyclerView with a divider, starts collecting the view model's
 * UI state while STARTED, and then triggers the first load. A Loaded state replaces the adapter,
 * cancels any earlier realtime subscription, registers the items with the price patcher under one
 * key, and feeds patched prices into that adapter. An Error state swaps in a retry adapter that
 * calls loadMajorIndices again. The loading animation is shown before each load and hidden after a
 * short delay once a state has been handled.
 */
package com.pririnor.payapp.feature.stock.ui.home.sub

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.pririnor.payapp.R
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.feature.stock.core.domain.entity.RankStockUpdate
import com.pririnor.payapp.feature.stock.ui.common.StockWebViewLauncher
import com.pririnor.payapp.feature.stock.ui.ranking.sub.StockRankingListAdapter
import com.pririnor.payapp.feature.stock.ui.realtime.ObservationJobs
import com.pririnor.payapp.feature.stock.ui.realtime.RealtimePriceItem
import com.pririnor.payapp.feature.stock.ui.realtime.StockIndexRealtime
import com.pririnor.payapp.feature.stock.ui.realtime.StockRealtimePricePatcher
import databinding.RecyclerViewContainerBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.analytics2.Analytics
import observer.StockRankingTabClickObserver

class StockMajorIndexFragment : StockHomeSubDialogFragment() {

    companion object {
        /**
         * Milliseconds collectState waits after handling a state before it hides the loading
         * animation.
         */
        private const val MERGE_DELAY = 300L
    }

    /**
     * Set in onViewCreated and dereferenced with !! elsewhere, so state handling and price updates
     * assume the view has already been created.
     */
    var binding: RecyclerViewContainerBinding? = null

    val viewModel: StockMajorIndexViewModel by viewModels()

    @Inject
    lateinit var stockRankingTabClickObserver: StockRankingTabClickObserver

    @Inject
    lateinit var stockWebViewLauncher: StockWebViewLauncher

    @Inject
    lateinit var stockRealtimePricePatcher: StockRealtimePricePatcher

    /**
     * Kept so that a later Loaded state can cancel the previous price observation before it starts
     * a new one.
     */
    var realtimePriceSubscription: ObservationJobs? = null

    override fun getTitle(): String = requireContext().getString(R.string.stock_major_index_title)
    override fun getLayoutId(): Int = R.layout.stock_major_index_fragment

    /**
     * Shows the loading animation and requests indices for the nation type currently selected in
     * the ranking-tab observer. collectState hides the animation again.
     */
    fun loadMajorIndices() {
        (loadingView.value as LifecycleBoundLottieAnimationView).setVisible(true)
        viewModel.loadStockMajorIndices(stockRankingTabClickObserver.selection.nationType.value)
    }

    override fun dismiss() {
        Logger.instance.log("Analytics.sendNClickEvent: " + "Mpayapp.stock/stockhome.indexclose")
        Analytics.sendSimpleNClickEvent("Mpayapp.stock/stockhome.indexclose")
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A ViewStub can be inflated only once, so this relies on onViewCreated running once per
        // view.
        val content = (baseBinding!!.contentStub as ViewStub).inflate()
        // Fails at once, naming the missing resource, if the inflated layout has no RecyclerView.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(content, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + content.resources.getResourceName(R.id.recyclerView)
            )
        binding = RecyclerViewContainerBinding(content as ConstraintLayout, recyclerView)
        val divider = ContextCompat.getDrawable(recyclerView.context, R.drawable.stock_major_index_list_divider)
        // The divider decoration is added only when the drawable resolves.
        if (divider != null) {
            recyclerView.addItemDecoration(
                DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(divider)
                }
            )
        }

        lifecycleScope.launch {
            // Collection pauses when the lifecycle drops below STARTED and resumes when it returns
            // to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state -> collectState(state) }
            }
        }

        // The load is requested after the collector is launched.
        loadMajorIndices()

        val lcsUrl = "client://wallet.example/" + LcsCode.stockHomeIndex.code
        Logger.instance.log("Analytics.sendLcsEventInternal: " + lcsUrl)
        Analytics.sendLcsEvent(LcsCode.stockHomeIndex)
    }

    private suspend fun collectState(state: StockMajorIndexState) {
        when (state) {
            is StockMajorIndexState.Loaded -> {
                // The converted list feeds the adapter, while the raw items still drive the
                // realtime registration below.
                val indices = state.items.map { StockIndexRealtime.fromStockItem(it) }
                binding!!.recyclerView.adapter = StockMajorIndexListAdapter(indices) {
                    Logger.instance.log("Analytics.sendNClickEvent: " + "Mpayapp.stock/stockhome.indexlist")
                    Analytics.sendSimpleNClickEvent("Mpayapp.stock/stockhome.indexlist")
                    stockWebViewLauncher.open(requireContext(), it.endUrl)
                }
                Logger.instance.log("StockMajorIndexFragment.observingRecentStocksRealtimePrice: START(${state.items}) ")
                // Cancelling before putItems and observe leaves at most one live subscription from
                // this fragment.
                realtimePriceSubscription?.cancel()
                stockRealtimePricePatcher.putItems(
                    key = "key_major_index",
                    items = state.items.map {
                        RealtimePriceItem(
                            key = it.itemCode,
                            market = it.market,
                            // Futures are requested with the index type
                            type = if (it.type == "futures") "index" else it.type
                        )
                    }
                )
                // Updates are posted on lifecycleScope. The safe cast skips them if the error
                // adapter has replaced the list adapter.
                realtimePriceSubscription = stockRealtimePricePatcher.observe(this) { realtimePrices: List<RankStockUpdate> ->
                    lifecycleScope.launch {
                        Logger.instance.log("StockMajorIndexFragment.observingRealtimePrice.collected(${realtimePrices.size})")
                        (binding!!.recyclerView.adapter as? StockMajorIndexListAdapter)?.updatePrices(realtimePrices)
                    }
                }
            }

            is StockMajorIndexState.Error -> with(binding!!.recyclerView) {
                // The retry listener calls loadMajorIndices, which shows the loading animation
                // again.
                adapter = StockRankingListAdapter(StockRankingListAdapter.Listener.Retry { loadMajorIndices() })
            }
        }
        // Runs after either branch. Because this suspends the collector, the next state is handled
        // only after the animation is hidden.
        delay(MERGE_DELAY)
        (loadingView.value as LifecycleBoundLottieAnimationView).setVisible(false)
    }
}
