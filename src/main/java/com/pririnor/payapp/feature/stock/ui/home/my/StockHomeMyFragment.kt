package com.pririnor.payapp.feature.stock.ui.home.my

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.core.secure.SecurePreferences
import com.pririnor.payapp.feature.stock.ui.common.StockWebViewLauncher
import com.pririnor.payapp.feature.stock.ui.common.UiState
import com.pririnor.payapp.feature.stock.core.domain.entity.StockGroup
import com.pririnor.payapp.feature.stock.ui.home.AmountVisibilityObserver
import com.pririnor.payapp.feature.stock.ui.home.StockHomeListAdapter
import com.pririnor.payapp.feature.stock.ui.ranking.BottomSheetStateObserver
import com.pririnor.payapp.feature.stock.ui.realtime.RealtimePricePatcher
import com.pririnor.payapp.feature.stock.ui.home.EvalValObserver
import com.pririnor.payapp.feature.stock.ui.home.HomeRefreshObserver
import com.pririnor.payapp.feature.stock.ui.home.ReloadRequestObserver
import databinding.RecyclerViewContainerBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The stock home's "my" tab: the user's stock groups, reloaded on the home's pull-to-refresh and
 * on reload requests for "key_home_my"; banners and open talks open in the in-app browser.
 */
class StockHomeMyFragment : Fragment() {

    companion object {
        fun retryMyGroups(fragment: StockHomeMyFragment) {
            fragment.refreshMyStocks(showLoading = true, isRetry = true)
        }
    }

    @Inject
    lateinit var webViewLauncher: StockWebViewLauncher

    @Inject
    lateinit var homeRefreshObserver: HomeRefreshObserver

    @Inject
    lateinit var reloadRequestObserver: ReloadRequestObserver

    @Inject
    lateinit var amountVisibilityObserver: AmountVisibilityObserver

    @Inject
    lateinit var evalValObserver: EvalValObserver

    @Inject
    lateinit var bottomSheetStateObserver: BottomSheetStateObserver

    @Inject
    lateinit var realtimePricePatcher: RealtimePricePatcher

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    val viewModel: StockHomeMyViewModel by viewModels()

    var binding: RecyclerViewContainerBinding? = null

    /** Set by a pull-to-refresh until the reload it asked for has been made. */
    var refreshPending = false

    /** The home sheet's last state (BottomSheetBehavior.STATE_*). */
    var lastState: Int = 0

    /** The group whose stocks the list shows. */
    var selectedGroup: StockGroup? = null

    /** The group a share link asked for; shown once the groups have loaded. */
    var groupId: Int? = null

    /** Where the evaluation-value switch is kept. */
    val valuationPrefs: SharedPreferences by lazy { SecurePreferences.get(requireContext(), "Stock", "") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.stock_home_my_fragment, container, false) as ConstraintLayout
        binding = RecyclerViewContainerBinding(root, root.findViewById<RecyclerView>(R.id.recyclerView))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { HomeRefreshBlock(this@StockHomeMyFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { ReloadRequestBlock(this@StockHomeMyFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { collectAmountVisibility() }
        viewLifecycleOwner.lifecycleScope.launch { collectBottomSheetState() }
        viewLifecycleOwner.lifecycleScope.launch { observeRealtimePrice() }
        viewLifecycleOwner.lifecycleScope.launch { observeNavEvents() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.myGroups.collect { state ->
                val groups = (state as? UiState.Success)?.data
                if (!groups.isNullOrEmpty() && (selectedGroup == null || groupId != null)) {
                    val group = groups.firstOrNull { it.id == groupId } ?: groups.first()
                    groupId = null
                    refreshGroup(group, true, false)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.groupStocks.collect { state ->
                val recyclerView = binding?.recyclerView ?: return@collect
                val group = selectedGroup ?: return@collect
                val adapter = recyclerView.adapter as? StockHomeListAdapter
                    ?: StockHomeListAdapter(recyclerView.context) { item -> StockItemClickAction(selectedGroup ?: group, this@StockHomeMyFragment)(item, false) }
                        .also { recyclerView.adapter = it }
                adapter.submitList((state as? UiState.Success)?.data.orEmpty().map { it.stock })
            }
        }
        refreshMyStocks(showLoading = true, isRetry = false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Loads the user's groups again. */
    fun refreshMyStocks(showLoading: Boolean, isRetry: Boolean) {
        lifecycleScope.launch {
            viewModel.requestMyGroupsData(showLoading, isRetry)
        }
    }

    /** Shows the stocks of [group], loading them again. */
    fun refreshGroup(group: StockGroup, showLoading: Boolean, isRetry: Boolean) {
        Logger.instance.log("StockHomeMyFragment.refreshGroup(${group.id}, $showLoading, $isRetry)")
        selectedGroup = group
        lifecycleScope.launch {
            viewModel.requestGroupStocks(group.id, showLoading)
        }
    }

    /** Shows the stocks of the group with [groupId], when the user has that group. */
    fun showGroupStocks(groupId: Int) {
        val groups = (viewModel.myGroups.value as? UiState.Success)?.data ?: return
        groups.firstOrNull { it.id == groupId }?.let { refreshGroup(it, true, false) }
    }

    /** The home sheet came back to half open: the shown group's stocks are loaded again. */
    fun updateResult() {
        selectedGroup?.let { refreshGroup(it, false, false) }
    }

    fun reloadData() {
        refreshMyStocks(showLoading = true, isRetry = true)
    }

    /** Reloads the groups; a failure is told with a toast when [showNetworkErrMsg] is set. */
    fun reload(showLoadingBar: Boolean, showNetworkErrMsg: Boolean) {
        Logger.instance.log("StockHomeMyFragment.reload($showLoadingBar, $showNetworkErrMsg)")
        refreshPending = false
        lifecycleScope.launch {
            viewModel.requestMyGroupsData(showLoadingBar, false)
            if (showNetworkErrMsg && viewModel.myGroups.value is UiState.Error) {
                context?.let { Toast.makeText(it, R.string.common_retry_network_error, Toast.LENGTH_SHORT).show() }
            }
        }
    }
}
