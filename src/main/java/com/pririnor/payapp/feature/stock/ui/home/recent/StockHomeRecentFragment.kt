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
import com.pririnor.payapp.feature.stock.ui.common.StockWebViewLauncher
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

    /** Requests the recent stocks; [useLoading] shows the loading state meanwhile. */
    fun updateRecentStocks(useLoading: Boolean, isReload: Boolean) {
        viewModel.requestRecentStocks(useLoading, isReload)
    }
}
