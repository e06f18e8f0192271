package com.pririnor.payapp.feature.stock.ui.home.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.feature.stock.ui.common.StockWebViewLauncher
import com.pririnor.payapp.feature.stock.ui.home.ReloadRequestObserver
import com.pririnor.payapp.feature.stock.ui.ranking.BottomSheetStateObserver
import com.pririnor.payapp.feature.stock.ui.common.UiState
import com.pririnor.payapp.feature.stock.ui.realtime.RealtimePricePatcher
import com.pririnor.payapp.feature.stock.ui.home.AmountVisibilityObserver
import com.pririnor.payapp.feature.stock.ui.home.HomeRefreshObserver
import databinding.RecyclerViewContainerBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The stock home's "recent" tab: the stocks the user looked at last (group -1) with their prices;
 * a stock opens its page. It reloads on the home's pull-to-refresh.
 */
class StockHomeRecentFragment : Fragment() {

    @Inject
    lateinit var amountVisibilityObserver: AmountVisibilityObserver

    @Inject
    lateinit var homeRefreshObserver: HomeRefreshObserver

    @Inject
    lateinit var webViewLauncher: StockWebViewLauncher

    @Inject
    lateinit var realtimePricePatcher: RealtimePricePatcher

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var reloadRequestObserver: ReloadRequestObserver

    @Inject
    lateinit var bottomSheetStateObserver: BottomSheetStateObserver

    /** The home sheet's last state (BottomSheetBehavior.STATE_*). */
    var lastStatus: Int = 0

    val viewModel: StockHomeRecentViewModel by viewModels()

    lateinit var binding: RecyclerViewContainerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.stock_home_recent_fragment, container, false) as ConstraintLayout
        binding = RecyclerViewContainerBinding(root, root.findViewById<RecyclerView>(R.id.recyclerView))
        binding.recyclerView.layoutManager = LinearLayoutManager(root.context)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { observeRecentStocksStarted() }
        viewLifecycleOwner.lifecycleScope.launch { observeAmountVisibility() }
        viewLifecycleOwner.lifecycleScope.launch { collectHomeRefresh() }
        viewLifecycleOwner.lifecycleScope.launch { collectRealtimePrices() }
        viewLifecycleOwner.lifecycleScope.launch { observeCreatedFlows() }
        viewLifecycleOwner.lifecycleScope.launch { observeStartedFlows() }
        viewLifecycleOwner.lifecycleScope.launch { observeBottomSheetState() }
        updateRecentStocks(true, false)
    }

    /** Requests every stock of the tab (the recent stocks). */
    fun requestAllStocks(useLoading: Boolean, isReload: Boolean) {
        updateRecentStocks(useLoading, isReload)
    }

    /** Shows the stocks loaded last again, then calls [onRendered]. */
    fun render(useLoading: Boolean, isReload: Boolean, onRendered: () -> Unit) {
        val items = (viewModel.state.value as? UiState.Success)?.data
        if (items == null) {
            updateRecentStocks(useLoading, isReload)
        } else {
            handleRealtimePrices(items, this)
        }
        onRendered()
    }

    /** Reloads the recent stocks for a reload request; [isResumed] says the tab is on screen. */
    fun reloadIfVisible(useLoading: Boolean, isResumed: Boolean) {
        updateRecentStocks(useLoading && isResumed, true)
    }

    /** The home sheet came back to half open: the list goes back to its top and reloads. */
    fun onReturnedToTop() {
        binding.recyclerView.scrollToPosition(0)
        updateRecentStocks(false, true)
    }

    /** Requests the recent stocks; [useLoading] shows the loading state meanwhile. */
    fun updateRecentStocks(useLoading: Boolean, isReload: Boolean) {
        viewModel.requestRecentStocks(useLoading, isReload)
    }
}
