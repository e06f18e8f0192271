/*
 * Renders the overseas payment screen as a vertical list of cards whose order and count come from
 * screenOrderList, with one adapter position per entry and a view holder chosen by each entry's
 * itemType. The init block starts lifecycle-scoped collectors on the view model and shared
 * components. Each emission posts a notifyItemChanged for the matching card's position, and
 * onBindViewHolder then reads the current state values itself to render that card. Attach and
 * detach hooks toggle the shared QR and barcode flags and ask the view model to load cards that
 * are still Loading, so data loading follows card visibility. The adapter also observes the
 * fragment lifecycle to refresh the pay code on pause and redraw the QR card on resume.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.pririnor.payapp.R
import com.pririnor.payapp.core.appstate.AppState
import com.pririnor.payapp.core.extension.launchOnLifecycleState
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.PayViewModel
import com.pririnor.payapp.feature.pay.ui.customview.NestedRecyclerView
import com.pririnor.payapp.feature.pay.ui.npay.viewholder.NPayEventOfThisMonthViewHolder
import com.pririnor.payapp.feature.pay.ui.npay.viewholder.NPayRecentPaymentHistoryViewHolder
import com.pririnor.payapp.feature.pay.ui.npay.viewholder.NPayRecentPointBenefitsViewHolder
import com.pririnor.payapp.feature.pay.ui.overseas.OverseasBannerState
import com.pririnor.payapp.feature.pay.ui.overseas.OverseasComponents
import com.pririnor.payapp.feature.pay.ui.overseas.SelbeLorViewModel
import com.pririnor.payapp.feature.pay.ui.overseas.OverseasStateHolder
import com.pririnor.payapp.feature.pay.ui.overseas.viewholder.OverseasBannerViewHolder
import com.pririnor.payapp.feature.pay.ui.overseas.viewholder.OverseasMerchantInfoViewHolder
import com.pririnor.payapp.feature.pay.ui.overseas.viewholder.OverseasQRBarcodeViewHolder
import com.pririnor.payapp.feature.pay.ui.support.PayCodeRefresher
import com.pririnor.payapp.feature.pay.ui.support.PaySupport
import fl.CountryCode
import fl.ResourceState
import hn.NaverPayAuthKeypad
import ii.PaymentEvent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import logging.Logger

/**
 * Positions come straight from screenOrderList, so each update helper below finds its card by
 * indexOf. If a type appears twice, only its first position is refreshed by those helpers.
 */
class OverseasMainAdapter(
    private val currentFragment: Fragment,
    private val recyclerView: NestedRecyclerView,
    private val screenOrderList: List<OverseasScreenType>,
    private val viewModel: SelbeLorViewModel,
    private val payViewModel: PayViewModel,
    private val components: OverseasComponents,
    private val stateHolder: OverseasStateHolder,
    private val authKeypad: NaverPayAuthKeypad,
    private val paySupport: PaySupport
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DefaultLifecycleObserver {

    /**
     * indexOf returns -1 when the type is not in screenOrderList, and the guard then skips the
     * notify. For example, with the list [QR_BARCODE_VIEW, MERCHANT_INFO], updateMerchantCard
     * notifies position 1 and updateBannerCard does nothing. The other update helpers follow the
     * same pattern.
     */
    private fun updatePayCodeCard() {
        val index = screenOrderList.indexOf(OverseasScreenType.QR_BARCODE_VIEW)
        if (index >= 0) notifyItemChanged(index)
    }

    private fun updateBannerCard() {
        val index = screenOrderList.indexOf(OverseasScreenType.BOTTOM_BANNER)
        if (index >= 0) notifyItemChanged(index)
    }

    private fun updateEventOfThisMonthCard() {
        val index = screenOrderList.indexOf(OverseasScreenType.EVENT_OF_THIS_MONTH)
        if (index >= 0) notifyItemChanged(index)
    }

    private fun updateMerchantCard() {
        val index = screenOrderList.indexOf(OverseasScreenType.MERCHANT_INFO)
        if (index >= 0) notifyItemChanged(index)
    }

    private fun updateRecentPointsCard() {
        val index = screenOrderList.indexOf(OverseasScreenType.RECENT_POINT_BENEFITS)
        if (index >= 0) notifyItemChanged(index)
    }

    private fun updateRecentHistoryCard() {
        val index = screenOrderList.indexOf(OverseasScreenType.RECENT_PAYMENT_HISTORY)
        if (index >= 0) notifyItemChanged(index)
    }

    private fun updateQrCard() {
        val index = screenOrderList.indexOf(OverseasScreenType.QR_BARCODE_VIEW)
        if (index >= 0) notifyItemChanged(index)
    }

    init {
        // Registering the adapter as an observer of the fragment's lifecycle is what makes onPause
        // and onResume below run.
        currentFragment.lifecycle.addObserver(this)

        // When the app goes to the background, refresh the pay code and remember
        // whether the pay code was in the Ready state.
        currentFragment.launchOnLifecycleState(Lifecycle.State.CREATED) {
            components.appStateManager.appState.collect { state ->
                if (state == AppState.BACKGROUND) {
                    viewModel.refreshPayCode()
                    // The OR makes the flag sticky: once a background transition finds the state
                    // Ready, later transitions in another state leave it true.
                    viewModel.wasPayCodeReady = viewModel.uiState.value is PayUiState.Ready || viewModel.wasPayCodeReady
                }
            }
        }

        // Reset the pay UI state to Idle when a Closed payment event arrives.
        currentFragment.launchOnLifecycleState(Lifecycle.State.STARTED) {
            components.eventBus.subscribe(PaymentEvent.Closed) {
                viewModel.stateOverride.value = PayUiState.Idle
            }
        }

        currentFragment.launchOnLifecycleState(Lifecycle.State.STARTED) {
            viewModel.uiState.collect {
                // Posting defers notifyItemChanged to the view's message queue. RecyclerView
                // throws if the adapter is notified while it is computing a layout or scrolling,
                // and emissions can arrive at those moments.
                recyclerView.post {
                    updatePayCodeCard()
                }
            }
        }

        currentFragment.launchOnLifecycleState(Lifecycle.State.STARTED) {
            viewModel.bannerState.collect {
                recyclerView.post { updateBannerCard() }
            }
        }

        currentFragment.launchOnLifecycleState(Lifecycle.State.STARTED) {
            // Loading values are dropped here, and onBindViewHolder also skips binding while
            // Loading. So a rebind only happens once a result or another non-Loading state
            // arrives.
            viewModel.eventOfThisMonthState
                .filter { it !is ResourceState.Loading }
                .collect {
                    recyclerView.post { updateEventOfThisMonthCard() }
                }
        }

        currentFragment.launchOnLifecycleState(Lifecycle.State.STARTED) {
            // combine waits until all three flows have emitted at least once, then emits on every
            // change of any of them. The merchant card therefore is not refreshed until the
            // country code is known and merchant data is past Loading. The Triple's values are not
            // read; the emission only triggers a rebind, and binding reads the current values
            // again.
            combine(
                components.merchant.country,
                viewModel.merchantState.filter { it !is ResourceState.Loading },
                components.data.countryCode.filter { code -> code != CountryCode.UNKNOWN }
            ) { country, merchant, fetchedCountry ->
                Triple(country, merchant, fetchedCountry)
            }
            .collect {
                recyclerView.post { updateMerchantCard() }
            }
        }

        currentFragment.launchOnLifecycleState(Lifecycle.State.STARTED) {
            components.data.recentPoints
                .filter { it !is ResourceState.Loading }
                .collect {
                    recyclerView.post { updateRecentPointsCard() }
                }
        }

        currentFragment.launchOnLifecycleState(Lifecycle.State.STARTED) {
            // This collector has no Loading filter, so Loading emissions also post a rebind, and
            // onBindViewHolder then skips binding that card.
            viewModel.recentHistoryState.collect {
                recyclerView.post { updateRecentHistoryCard() }
            }
        }

    }

    override fun getItemCount(): Int {
        return screenOrderList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The returned itemType must match one branch of onCreateViewHolder, otherwise creation
        // throws.
        return screenOrderList[position].itemType
    }

    override fun onPause(owner: LifecycleOwner) {
        val payCodeRefresher = stateHolder.payCodeRefresher
        // The refresh is skipped when the shared refresher is already refreshing, or when
        // PayCodeRefresher.shouldRefresh rejects the current ui state.
        if (!payCodeRefresher.isRefreshing && PayCodeRefresher.shouldRefresh(viewModel.uiState.value)) {
            viewModel.refreshPayCode()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Rebinding on resume redraws the QR card from whatever uiState holds at that moment.
        recyclerView.post {
            updateQrCard()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Both flags live in the shared stateHolder. Detaching turns them off unconditionally,
        // while attaching turns them back on only when the state is Ready.
        if (holder is OverseasQRBarcodeViewHolder) {
            stateHolder.qrCodeFlag.setActive(false)
            stateHolder.barcodeFlag.setActive(false)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Logger.instance.log("onBindViewHolder: $holder")
        when (holder) {
            is OverseasQRBarcodeViewHolder -> {
                // This reads the view model the holder was built with; onCreateViewHolder passes
                // it this adapter's viewModel.
                val uiState = holder.viewModel.uiState.value
                holder.uiHandler.render(uiState)
            }
            is OverseasBannerViewHolder -> {
                // Image makes the banner visible and loads the URL with Coil, and Hidden sets it
                // GONE so it takes no space. Any other state leaves the view as it was last bound,
                // which may be from an earlier state.
                holder.viewModel.bannerState.value.let {
                    when (it) {
                        is OverseasBannerState.Image -> {
                            holder.binding.bannerView.isVisible = true
                            holder.binding.bannerView.load(it.imageUrl)
                        }
                        OverseasBannerState.Hidden -> {
                            holder.binding.bannerView.isGone = true
                        }
                        else -> {  }
                    }
                }
            }
            is NPayEventOfThisMonthViewHolder -> {
                // While Loading, the holder is not bound and keeps its previous content.
                if (viewModel.eventOfThisMonthState.value !is ResourceState.Loading) {
                    holder.bind(viewModel.eventOfThisMonthState.value)
                }
            }
            is OverseasMerchantInfoViewHolder -> {
                if (viewModel.merchantState.value !is ResourceState.Loading) {
                    // Only the merchant state is checked for Loading; the country code and
                    // category are passed as they are at bind time.
                    holder.bindMerchantInfo(
                        components.data.countryCode.value,
                        viewModel.categoryState.value,
                        viewModel.merchantState.value
                    )
                }
            }
            is NPayRecentPointBenefitsViewHolder -> {
                if (components.data.recentPoints.value !is ResourceState.Loading) {
                    holder.bind(components.data.recentPoints.value)
                }
            }
            is NPayRecentPaymentHistoryViewHolder -> {
                if (viewModel.recentHistoryState.value !is ResourceState.Loading) {
                    holder.bindRecentPaymentHistory(viewModel.recentHistoryState.value)
                }
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            OverseasScreenType.QR_BARCODE_VIEW.itemType -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.overseas_qr_barcode_main_ui,
                    parent,
                    false,
                )
                // The holder gets the same payCodeRefresher instance that onPause checks through
                // stateHolder.
                OverseasQRBarcodeViewHolder(itemView, currentFragment, recyclerView, viewModel, payViewModel, components, stateHolder, stateHolder.payCodeRefresher, authKeypad)
            }
            OverseasScreenType.BOTTOM_BANNER.itemType -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.overseas_bottom_banner_main_ui,
                    parent,
                    false,
                )
                OverseasBannerViewHolder(itemView, viewModel)
            }
            OverseasScreenType.EVENT_OF_THIS_MONTH.itemType -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.npay_event_of_this_month_view_main_ui, parent, false)
                NPayEventOfThisMonthViewHolder(
                    itemView,
                    currentFragment,
                    viewModel.payMethodService(),
                    { viewModel.setEventOfThisMonthVisible(false) },
                    components.inAppBrowser
                )
            }
            OverseasScreenType.MERCHANT_INFO.itemType -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.overseas_merchant_info_main_ui,
                    parent,
                    false,
                )
                OverseasMerchantInfoViewHolder(itemView, viewModel, components)
            }

            OverseasScreenType.RECENT_POINT_BENEFITS.itemType -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.npay_recent_point_benefits_view_main_ui,
                    parent,
                    false
                )
                // The holder also receives the stateHolder's resultLauncher and the router from
                // components, alongside its own dismiss callback for the points card.
                NPayRecentPointBenefitsViewHolder(
                    itemView,
                    currentFragment,
                    stateHolder.resultLauncher,
                    viewModel.payMethodService(),
                    { viewModel.setRecentPointsVisible(false) },
                    components.inAppBrowser,
                    components.apiRouter
                )
            }

            OverseasScreenType.RECENT_PAYMENT_HISTORY.itemType -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.npay_recent_payment_history_view_main_ui,
                    parent,
                    false
                )
                NPayRecentPaymentHistoryViewHolder(
                    itemView,
                    currentFragment.lifecycle,
                    viewModel.payMethodService(),
                    { viewModel.setRecentHistoryVisible(false) },
                    components.inAppBrowser,
                    components.apiRouter
                )
            }

            else -> {
                // getItemViewType only returns itemType values taken from screenOrderList. This
                // branch is reached when that list holds a type that has no case here.
                throw IllegalStateException("unsupported npay main view type.")
            }
        }
    }

    /**
     * Attaching a card whose state is still Loading triggers its load through the view model. The
     * resulting non-Loading emission reaches the collectors in init, which then post the rebind.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is OverseasQRBarcodeViewHolder -> {
                // 결제 코드가 Ready 상태일 때만 QR/바코드 플래그를 활성화한다.
                if (viewModel.uiState.value is PayUiState.Ready) {
                    stateHolder.qrCodeFlag.setActive(true)
                    stateHolder.barcodeFlag.setActive(true)
                }
            }
            is NPayEventOfThisMonthViewHolder -> {
                if (viewModel.eventOfThisMonthState.value is ResourceState.Loading) {
                    viewModel.setEventOfThisMonthVisible(true)
                }
            }
            is OverseasMerchantInfoViewHolder -> {
                if (viewModel.merchantState.value is ResourceState.Loading) {
                    // Merchant info is loaded with cache reads allowed and the result saved to
                    // cache.
                    viewModel.loadMerchantInfo(allowCache = true, saveCache = true)
                }
            }
            is NPayRecentPointBenefitsViewHolder -> {
                if (components.data.recentPoints.value is ResourceState.Loading) {
                    viewModel.setRecentPointsVisible(true)
                }
            }
            is NPayRecentPaymentHistoryViewHolder -> {
                if (viewModel.recentHistoryState.value is ResourceState.Loading) {
                    viewModel.setRecentHistoryVisible(true)
                }
            }
        }
    }
}
