/*
 * Shows payment history and search results in one RecyclerView, and switches which views are
 * visible from the history sync state in timeline mode or the search result state in search mode.
 * The listener object turns item taps, action buttons and paging requests into view-model calls,
 * in-app browser links and analytics events. Refreshing runs from onResume through
 * refreshPaymentHistory, which takes the pending refresh flags once and checks the time saved at
 * onPause or view creation. Flows collected in onViewCreated feed the adapter, view visibility,
 * container height and event-bus reactions, and most of them touch viewBinding.
 */
package com.pririnor.payapp.feature.pay.ui.history

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.location.LocationManager
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.extension.combineFlows
import com.pririnor.payapp.common.extension.parentViewModels
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.feature.pay.core.data.mapper.PaymentHistorySearchResultListMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayFamilyPayRole
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentPointFlowModuleItemType
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.common.nearby.BottomNearbyMerchantListScreenFactory
import com.pririnor.payapp.feature.pay.ui.common.nearby.BottomNearbyMerchantListUiState
import com.pririnor.payapp.feature.pay.ui.common.nearby.NearbyMerchantListViewModel
import com.pririnor.payapp.feature.pay.ui.common.nearby.observeNearbyMerchantLocation
import com.pririnor.payapp.feature.pay.ui.history.event.PaymentHistoryUiEvent
import com.pririnor.payapp.feature.pay.ui.history.event.PaymentHistoryUiEventHandler
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryAdapter
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryBottomShadowItemDecoration
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryItemAnimator
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryItemDecoration
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentHistoryListener
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentModuleTimer
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchOptionType
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequestStatus
import com.pririnor.payapp.feature.pay.ui.util.PauseExpiryChecker
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.core.extension.repeatWhenCreated
import com.pririnor.welritec.core.extension.repeatWhenResumed
import app.analytics2.Analytics
import app.event.ListScreenEvent
import app.event.PaymentEvent
import app.payment.model.AccumulatedPaymentTextInfo
import app.payment.model.BundledType
import app.payment.model.NearbyMerchantEntity
import app.payment.model.PaymentHistoryActionButtonUiModel
import app.payment.model.PaymentHistoryItem
import app.payment.model.PaymentHistoryList
import app.payment.model.PaymentHistoryList.Companion.findFirstBundleItem
import app.payment.model.PaymentHistoryItem.CashFlowModule.CashFlowModuleHelper.hasReadyState
import app.payment.model.PaymentHistoryState
import app.payment.model.PaymentPointFlowModuleItem
import app.pay.binding.PaymentHistoryBinding
import app.route2.Routes
import app.state.ReadyStateHolder
import app.di.providers.PayAppCountryMediator
import app.webview.nav.WebViewNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger
import paymenthistory.actionbutton.PaymentHistoryDetailButtonFactory
import paymenthistory.actionbutton.PaymentHistorySkeleton
import swipe.SwipeItemTouchHelperCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter

@AndroidEntryPoint
class PaymentHistoryFragment : HiltPaymentHistoryFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it holds a view only while the view
     * hierarchy exists.
     */
    private var binding: PaymentHistoryBinding? = null
    /**
     * Throws IllegalStateException when read while binding is null, for example from a callback
     * that fires after onDestroyView.
     */
    private val viewBinding get() = checkNotNull(binding)

    @Inject lateinit var paymentModuleTimer: PaymentModuleTimer
    @Inject lateinit var inAppBrowser: WebViewNavigator
    @Inject lateinit var paymentHistoryUiEventHandler: PaymentHistoryUiEventHandler
    @Inject lateinit var bottomNearbyMerchantListScreenFactory: BottomNearbyMerchantListScreenFactory
    @Inject lateinit var paymentHistoryDetailButtonFactory: PaymentHistoryDetailButtonFactory
    @Inject lateinit var payAppCountryMediator: PayAppCountryMediator
    @Inject lateinit var paymentInMemoryRepository: PaymentInMemoryRepository
    @Inject lateinit var paymentEventBus: PaymentEventBus
    @Inject lateinit var appUiReadyProvider: ReadyStateHolder
    @Inject lateinit var locationManager: LocationManager

    private lateinit var paymentHistoryListAdapter: PaymentHistoryAdapter
    /**
     * Epoch milliseconds of the last onPause, or of view creation before the first pause.
     * refreshPaymentHistory passes it to PauseExpiryChecker to decide whether the list must be
     * reset to the timeline.
     */
    private var pausedAtMillis: Long = 0L

    /**
     * All three view models come from the parent through parentViewModels, so the state they hold
     * is shared with the parent and outlives this fragment's view.
     */
    private val paymentHistoryViewModel: PaymentHistoryViewModel by parentViewModels()
    private val paymentViewModel: PaymentViewModel by parentViewModels()
    private val nearbyMerchantListViewModel: NearbyMerchantListViewModel by parentViewModels()

    /**
     * Not attached at first, because setupRecyclerView sets the list's animator to null. The
     * delete confirmation attaches it, and nothing shown here removes it again.
     */
    private val itemAnimator = PaymentHistoryItemAnimator()

    /**
     * Gets every callback from PaymentHistoryAdapter. Most callbacks forward to
     * paymentHistoryViewModel and send an analytics click event.
     */
    private val historyListener = object : PaymentHistoryListener {
        // Loads the next page of a bundle's children. onRepresentativeClicked uses the same call
        // without a page key to open the bundle.
        override fun onNextPageRequested(representativeId: String, nextPageKey: String) {
            paymentHistoryViewModel.getPaymentHistoryBundledItem(
                representativeId = representativeId,
                nextPageKey = nextPageKey,
            )
        }

        // Runs the action behind a button, either straight away or after the confirm dialog.
        // Action types other than OpenWeb and CallApi do nothing.
        private fun handleAction(action: PaymentHistoryActionButtonUiModel.PaymentHistoryAction) {
            when (action) {
                is PaymentHistoryActionButtonUiModel.PaymentHistoryAction.OpenWeb -> {
                    // onLinkClicked already queues a silent page refresh. The request below also
                    // marks points for refresh. With an empty url, onLinkClicked only shows a
                    // toast, but this request is still made.
                    onLinkClicked(action.url)
                    paymentHistoryViewModel.requestRefresh(
                        refreshPage = true,
                        refreshPoint = true,
                        silentRefresh = true,
                    )
                }
                is PaymentHistoryActionButtonUiModel.PaymentHistoryAction.CallApi -> {
                    // force = true in the success callback skips the early return in
                    // refreshPaymentHistory, so the list reloads even when no pause expired and no
                    // refresh is pending.
                    paymentHistoryViewModel.invokePaymentHistoryAction(
                        url = action.url,
                        payload = action.payload,
                        onSuccess = {
                            refreshPaymentHistory(force = true)
                        }
                    )
                }
                else -> Unit
            }
        }

        override fun onUrlClicked(url: String) {
            // An empty url shows the thumbnail error toast instead of opening anything. The
            // image-path click event is sent in both cases.
            if (url.isNotEmpty()) {
                onLinkClicked(url)
            } else {
                paymentHistoryUiEventHandler.produceEvent(
                    coroutineScope = lifecycleScope,
                    event = PaymentHistoryUiEvent.ToastEvent.OpenThumbnailError
                )
            }
            Analytics.sendSimpleNClickEvent(PaymentHistoryDisplayConfig.imagePath)
        }

        override fun onDetailRequested(representativeId: String) {
            // Collapses the bundle back to its representative row. The click event is sent under
            // the close-bundle code.
            paymentHistoryViewModel.restorePaymentHistoryBundleRepresentative(representativeId)
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/pay.closebundle")
        }

        override fun onModuleToggled(moduleId: String, isExpanded: Boolean) {
            paymentHistoryViewModel.updateContextualAdsModuleExpanded(moduleId, isExpanded)
        }

        override fun onCashFlowModuleRetry(updatesTransactionHistory: Boolean) {
            paymentHistoryViewModel.getCashFlowModuleSessionInfo(updatesTransactionHistory)
        }

        // OPEN_URL items open their endUrl. ACM_PAYMENT_HISTORY starts an accumulated-payment
        // search from the first page (no page key), carrying the item's emphasized title text and
        // color. UNKNOWN is ignored.
        override fun onItemClicked(item: PaymentPointFlowModuleItem) {
            when (item.itemType) {
                PaymentPointFlowModuleItemType.OPEN_URL -> onLinkClicked(item.endUrl)
                PaymentPointFlowModuleItemType.ACM_PAYMENT_HISTORY -> paymentHistoryViewModel.getAccumulatedPayments(
                    nextPageKey = null, accumulatedPaymentTextInfo = AccumulatedPaymentTextInfo(item.titleEmphasizeText, item.titleEmphasizeTextColor)
                )
                PaymentPointFlowModuleItemType.UNKNOWN -> Unit
            }
        }

        override fun onUrlOpenRequested(url: String, needPointRefresh: Boolean) {
            onLinkClicked(url)
            Analytics.sendSimpleNClickEvent(PaymentHistoryDisplayConfig.detailPath)
            // The link is opened first. Points are refreshed only when the caller asks, and this
            // replaces the point-less refresh that onLinkClicked has just queued.
            if (needPointRefresh) paymentHistoryViewModel.requestRefresh(refreshPage = false, refreshPoint = true, silentRefresh = true)
        }

        override fun onProductOrderClicked(
            representativeId: String,
            fragmentedItemId: String,
            productOrderNo: String,
        ) {
            // Loads the partial claim of one product order inside a bundled item, identified by
            // the bundle, the fragment and the order number.
            paymentHistoryViewModel.getPaymentHistoryFragmentedItem(
                representativeId = representativeId,
                fragmentedItemId = fragmentedItemId,
                productOrderNo = productOrderNo,
            )
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/pay.openpartialclaim")
        }

        override fun onScrollToItem(scrollTargetId: String?) {
            // Records which item the list should scroll to. A null target is passed on as it is.
            paymentHistoryViewModel.setCurrentTargetId(scrollTargetId)
        }

        override fun onRepresentativeClicked(representativeId: String) {
            paymentHistoryViewModel.getPaymentHistoryBundledItem(representativeId)
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/pay.openbundle")
        }

        override fun onNextPageKeyLoaded(nextPageKeyId: String) {
            // Read before setListType so that the copy built below keeps the current sequence and
            // filters.
            val request = paymentHistoryViewModel.searchRequest.value
            // Puts the search result into its refreshing form first, so the list shows paging
            // progress while the next page loads.
            paymentHistoryViewModel.setListType(
                PaymentHistorySearchResultListMapper.toRefreshing(
                    from = paymentHistoryViewModel.searchResultState.value,
                ),
            )
            // With an accumulated-payment filter, the view model loads that page directly. Only
            // when it returns null, or when there is no such filter, is the search request
            // advanced. Example: sequence 4 becomes a request with nextPageKey set and sequence 5.
            val isQueryChanged = request.accumulatedPaymentTextInfo?.let {
                paymentHistoryViewModel.getAccumulatedPayments(nextPageKeyId, it) == null
            } ?: true
            if (isQueryChanged) {
                paymentHistoryViewModel.setSearchRequest(
                    request.copy(
                        nextPageKey = nextPageKeyId,
                        sequence = request.sequence + 1,
                    ),
                )
            }
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/search.more")
        }

        override fun onActionButtonClicked(actionButtonItem: PaymentHistoryActionButtonUiModel) {
            // AfterConfirm asks in a dialog first. Immediate runs the action at once. Other action
            // types only send the trace event below.
            when (val buttonAction = actionButtonItem.actionType) {
                is PaymentHistoryActionButtonUiModel.ButtonActionType.AfterConfirm -> {
                    WelriTecAlertDialog(requireContext()).apply {
                        // Title and message are set only when non-empty, so blank server text
                        // leaves the dialog's defaults in place.
                        if (buttonAction.title.isNotEmpty()) setTitle(buttonAction.title)
                        if (buttonAction.message.isNotEmpty()) setMessage(buttonAction.message)
                        buttonAction.positiveButton?.let {
                            setPositiveButtonColor(it.textColor)
                            setPositiveBackgroundColor(it.bgColor)
                            // Only the positive button runs the action. Its trace event is sent
                            // when the item's trace code is non-empty.
                            setPositiveButton(it.label) { _, _ ->
                                handleAction(buttonAction.action)
                                if (actionButtonItem.traceCode.isNotEmpty()) {
                                    Analytics.sendSimpleNClickEvent(Routes.PayRoutes.payRoute(it.traceCode))
                                }
                            }
                        }
                        // A negative button is added only next to a positive one. A dialog whose
                        // data has only a negative button shows neither button.
                        if (buttonAction.positiveButton != null) {
                            buttonAction.negativeButton?.let {
                                setNegativeButtonColor(it.textColor)
                                setNegativeBackgroundColor(it.bgColor)
                                // Dismissing with the negative button runs no action and only
                                // records its trace code.
                                setNegativeButton(it.label) { _, _ ->
                                    if (actionButtonItem.traceCode.isNotEmpty()) {
                                        Analytics.sendSimpleNClickEvent(Routes.PayRoutes.payRoute(it.traceCode))
                                    }
                                }
                            }
                        }
                        show()
                    }
                }
                is PaymentHistoryActionButtonUiModel.ButtonActionType.Immediate -> handleAction(buttonAction.action)
                else -> Unit
            }
            // Sent for every button type when a trace code exists. For AfterConfirm this fires
            // when the dialog opens, separately from the button events inside it.
            if (actionButtonItem.traceCode.isNotEmpty()) {
                Analytics.sendSimpleNClickEvent(Routes.PayRoutes.payRoute(actionButtonItem.traceCode))
            }
        }

        override fun onLinkClicked(url: String) {
            // An empty url produces a temporary-error toast and returns early, so no browser opens
            // and no refresh is queued.
            if (url.isEmpty()) {
                paymentHistoryUiEventHandler.produceEvent(
                    coroutineScope = lifecycleScope,
                    event = PaymentHistoryUiEvent.ToastEvent.TemporaryError
                )
                return
            }
            // Opens the url inside the app with a fixed referer header value. requireContext()
            // throws if the fragment is detached.
            inAppBrowser.openWithReferer(
                context = requireContext(),
                url = url,
                referer = "https://mobile.wallet.example",
            )
            // The three flags match the refreshPage, refreshPoint and silentRefresh values that
            // refreshPaymentHistory later reads from consumePendingEvent.
            paymentHistoryViewModel.requestRefresh(refreshPage = true, refreshPoint = false, silentRefresh = true)
        }

        override fun onPaymentHistoryClicked(paymentHistory: PaymentHistoryItem) {
            // Deletable items get a confirm dialog. Other items get a dialog with their status
            // text.
            val event = if (paymentHistory.canDelete) {
                // A deletable item that is not Shopping returns here, so no analytics event and no
                // dialog are produced.
                val shopping = paymentHistory as? PaymentHistoryItem.Shopping
                    ?: return
                // Checked in this order: family payer, family member, then bundled child. A
                // family-pay item that is also a bundled child gets the family title.
                val titleResId = when {
                    shopping.familyPayRole == NPayFamilyPayRole.PAYER -> R.string.payment_history_delete_dialog_family_payer
                    shopping.familyPayRole == NPayFamilyPayRole.MEMBER -> R.string.payment_history_delete_dialog_family_member
                    shopping.bundledType is BundledType.BundledChild -> R.string.payment_history_delete_dialog_bundled
                    else -> R.string.payment_history_delete_dialog
                }
                // Confirming attaches itemAnimator before the view model changes the list, so the
                // removal that follows is animated.
                PaymentHistoryUiEvent.DialogEvent.DeleteAvailable(titleResId) { _, _ ->
                    viewBinding.historyList.itemAnimator = itemAnimator
                    paymentHistoryViewModel.handlePaymentHistory(shopping)
                }
            } else {
                // Only Shopping, Rental and Subscription carry a status. Any other type returns
                // without sending the delete-path event.
                val status = when (paymentHistory) {
                    is PaymentHistoryItem.Shopping -> paymentHistory.statusDisplay
                    is PaymentHistoryItem.Rental -> paymentHistory.statusDisplay
                    is PaymentHistoryItem.Subscription -> paymentHistory.statusDisplay
                    else -> return
                }
                PaymentHistoryUiEvent.DialogEvent.DeleteUnavailable(status = status)
            }
            // Sent for both the deletable and the non-deletable dialog, before the event is
            // queued.
            Analytics.sendSimpleNClickEvent(PaymentHistoryDisplayConfig.deletePath)
            paymentHistoryUiEventHandler.produceEvent(
                coroutineScope = lifecycleScope,
                event = event,
            )
        }
    }

    /**
     * Clears one search condition and resubmits the request. Each reset except
     * ACCUMULATED_PAYMENTS also increments sequence and unticks the matching status flag.
     */
    private fun applySearchOption(searchOption: PaymentHistorySearchOptionType) {
        val request = paymentHistoryViewModel.searchRequest.value
        val status = paymentHistoryViewModel.searchStatus.value
        when (searchOption) {
            // Resetting the period puts back the default range, from
            // PaymentHistoryDateRange.startOfRange() to the end of today, instead of removing the
            // dates.
            PaymentHistorySearchOptionType.PERIOD -> {
                paymentHistoryViewModel.submitSearchRequest(
                    request.copy(
                        startDate = PaymentHistoryDateRange.startOfRange(),
                        endDate = PaymentHistoryDateRange.endOfToday(),
                        sequence = request.sequence + 1,
                    )
                )
                paymentHistoryViewModel.updateSearchStatus(status.copy(isDateChecked = false))
            }
            PaymentHistorySearchOptionType.SERVICE_CATEGORY -> {
                paymentHistoryViewModel.submitSearchRequest(
                    request.copy(
                        serviceCategory = null,
                        sequence = request.sequence + 1,
                    )
                )
                paymentHistoryViewModel.updateSearchStatus(status.copy(isServiceCategoryChecked = false))
            }
            PaymentHistorySearchOptionType.ORDER_STATUS -> {
                paymentHistoryViewModel.submitSearchRequest(
                    request.copy(
                        orderStatus = null,
                        sequence = request.sequence + 1,
                    )
                )
                paymentHistoryViewModel.updateSearchStatus(status.copy(isOrderStatusChecked = false))
            }
            // Only the accumulated-payment text is cleared here. sequence and the status flags
            // stay as they are.
            PaymentHistorySearchOptionType.ACCUMULATED_PAYMENTS -> {
                paymentHistoryViewModel.submitSearchRequest(
                    request.copy(accumulatedPaymentTextInfo = null)
                )
            }
        }
        // Reads the status again after the updates above, so clearing the last checked condition
        // leaves search conditions entirely.
        if (paymentHistoryViewModel.searchStatus.value == PaymentHistorySearchRequestStatus.NONE_CHECKED) {
            paymentHistoryViewModel.clearSearchCondition()
        }
    }

    private fun setupRecyclerView() {
        // The adapter gets the fragment lifecycle and the shared module timer in addition to the
        // listener.
        paymentHistoryListAdapter = PaymentHistoryAdapter(historyListener, lifecycle, paymentModuleTimer)

        viewBinding.historyList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = paymentHistoryListAdapter
            // Starts without item animations. Only the delete confirmation in
            // onPaymentHistoryClicked turns them on.
            this.itemAnimator = null
            addItemDecoration(PaymentHistoryItemDecoration(context))
            addItemDecoration(PaymentHistoryBottomShadowItemDecoration(context))

            // The button and delete widths from resources set how far a row can be swiped to
            // reveal its buttons.
            val swipeButtonWidth = resources.getDimension(R.dimen.payment_history_swipe_button_width)
            val swipeDeleteWidth = resources.getDimension(R.dimen.payment_history_swipe_delete_width)
            val callback = SwipeItemTouchHelperCallback(this, swipeButtonWidth, swipeDeleteWidth)
            ItemTouchHelper(callback).attachToRecyclerView(this)
        }
    }

    /**
     * Tells whether any part of pageNavigation lies on screen. Example: with a height of 120 px, a
     * visible bottom of 80 gives true, while a bottom of 0 (scrolled fully away) gives false.
     */
    private fun isPageNavigationVisible(): Boolean {
        val scrollBounds = Rect()
        viewBinding.pageNavigation.getLocalVisibleRect(scrollBounds)
        val height = viewBinding.pageNavigation.height
        return scrollBounds.bottom in 1..height
    }

    /**
     * Compares the current display mode with TIMELINE.
     */
    private fun isTimelineMode(): Boolean = paymentHistoryViewModel.displayMode.value == PaymentHistoryDisplayMode.TIMELINE

    /**
     * consumePendingScrollIndex hands out a saved index once. A null index does nothing. The
     * scroll waits for the next global layout, because the list cannot position items before it
     * has been measured.
     */
    private fun restoreScrollPosition() {
        paymentHistoryViewModel.consumePendingScrollIndex()?.let { targetPosition ->
            val listView = viewBinding.historyList
            listView.viewTreeObserver.addOnGlobalLayoutListener(
                PaymentHistoryFragment.ScrollPositionRestorer(
                    listView = listView,
                    targetView = listView,
                    targetPosition = targetPosition,
                    fragment = this
                )
            )
        }
    }

    /**
     * A refresh runs when force is set, when PauseExpiryChecker reports the pause as expired, or
     * when a refresh page is pending. Otherwise only the cash-flow session may be renewed.
     */
    private fun refreshPaymentHistory(force: Boolean = false, resetQuery: Boolean = false) {
        val pauseExpired = PauseExpiryChecker.isPauseExpired(pausedAtMillis)
        // Consuming clears the pending flags, so a request queued before opening a link takes
        // effect on one refresh only.
        val pendingTask = paymentHistoryViewModel.consumePendingEvent()
        val refreshPage = pendingTask.refreshPage
        val refreshPoint = pendingTask.refreshPoint
        val silentRefresh = pendingTask.silentRefresh

        // Emitted before the early return, so a pending point refresh is delivered even when the
        // list itself is not reloaded.
        if (refreshPoint) {
            paymentEventBus.emitEvents(ListScreenEvent.RefreshPoint)
        }

        if (!force && !pauseExpired && !refreshPage) {
            // onPause clears the cash-flow session. In search mode, a resume without a reload asks
            // for the session again, but only when the first bundle item exists and is in its
            // ready state.
            if (paymentHistoryViewModel.isSearchMode) {
                val cashFlowModule = paymentHistoryViewModel.historyState.value.data.findFirstBundleItem()
                if (cashFlowModule != null && cashFlowModule.hasReadyState()) {
                    paymentHistoryViewModel.getCashFlowModuleSessionInfo(false)
                }
            }
            return
        }
        // An expired pause or resetQuery sends the list back to the timeline. silentRefresh comes
        // from the consumed pending event.
        paymentHistoryViewModel.refreshPaymentHistory(
            resetToTimeline = resetQuery || pauseExpired,
            silentRefresh = silentRefresh,
        )
        paymentHistoryViewModel.triggerRefresh()
    }

    /**
     * Returns true and requests the previous page when a page after the first comes back empty.
     * Example: an empty page 3 queries page 2 with the current filter. An empty page 1 returns
     * false, so the empty list is submitted.
     */
    private fun handleEmptyPage(paymentHistoryList: PaymentHistoryList): Boolean {
        if (paymentHistoryList.items.isEmpty() && paymentHistoryList.currentPage > 1) {
            val prevPage = paymentHistoryList.currentPage - 1
            val query = paymentHistoryViewModel.filterState.value
            paymentHistoryViewModel.changePaymentHistoryQuery(prevPage, query.selectedFilter)
            return true
        }
        return false
    }

    private fun bindClickListeners() {
        // A page button re-queries with the selected filter kept, and the new page number replaces
        // the current one.
        viewBinding.pageNavigation.setOnPageButtonClickListener { page ->
            paymentHistoryViewModel.changePaymentHistoryQuery(page, paymentHistoryViewModel.filterState.value.selectedFilter)
        }
        // Outside search mode, this shows the InProgress skeleton and re-sets the current search
        // request. In search mode, it repeats the current page and filter query.
        viewBinding.actionButton.setOnClickListener {
            if (!paymentHistoryViewModel.isSearchMode) {
                paymentHistoryViewModel.setListType(PaymentHistoryState.InProgress)
                val request = paymentHistoryViewModel.searchRequest.value
                paymentHistoryViewModel.setSearchRequest(request)
            } else {
                val query = paymentHistoryViewModel.filterState.value
                paymentHistoryViewModel.changePaymentHistoryQuery(query.currentPage, query.selectedFilter)
            }
        }
    }

    /**
     * Fills the error area with the animation and texts from the error content. It is not called
     * from the code shown here.
     */
    private fun showErrorContent(paymentHistoryError: PaymentHistoryErrorContent) {
        viewBinding.loadingAnimation.setAnimation(paymentHistoryError.rawResId)
        viewBinding.subtitleText.text = getString(paymentHistoryError.titleResId)
        viewBinding.titleText.text = getString(paymentHistoryError.descResId)
    }

    /**
     * Sets the root's minimum height to the screen height minus the header, tab and bottom areas.
     * Example: 2400 − 200 − 150 − 180 = 1870 px. Search mode uses the larger bottom height plus
     * its margin.
     */
    private fun updateContainerHeight() {
        val isSearch = paymentHistoryViewModel.isSearchMode
        val screenHeight = resources.displayMetrics.heightPixels
        val headerHeight = resources.getDimensionPixelSize(R.dimen.pay_header_height)
        val tabHeight = resources.getDimensionPixelSize(R.dimen.pay_tab_height)
        val bottomHeight = if (isSearch) {
            resources.getDimensionPixelSize(R.dimen.payment_history_search_bottom_height) +
                resources.getDimensionPixelSize(R.dimen.payment_history_search_bottom_margin)
        } else {
            resources.getDimensionPixelSize(R.dimen.payment_history_bottom_height)
        }
        val minHeight = screenHeight - headerHeight - tabHeight - bottomHeight

        viewBinding.root.setMinHeight(minHeight)
        // setMinHeight alone may not re-measure an already laid-out view, so a layout pass is
        // requested.
        viewBinding.root.requestLayout()
    }

    /**
     * Visibility in search mode: InProgress shows only the filter skeleton, RetryError shows the
     * content layout, Empty shows the header and footer, and Loading, LoadMoreError and Success
     * show the list. A Success also shows the divider when the header is expanded, and the search
     * header when it is not.
     */
    private fun updateSearchResultVisibility(list: PaymentHistoryState) {
        val isInProgress = list is PaymentHistoryState.InProgress
        val isLoading = list is PaymentHistoryState.Loading
        val isRetryError = list is PaymentHistoryState.RetryError
        val isLoadMoreError = list is PaymentHistoryState.LoadMoreError
        val isEmpty = list is PaymentHistoryState.Empty
        val isSuccess = list is PaymentHistoryState.Success

        val isExpanded = paymentHistoryViewModel.isHeaderExpanded.value

        // The shared header is hidden only while InProgress. The parent receives this through the
        // event bus.
        paymentEventBus.emitEvents(ListScreenEvent.SetHeaderVisibility(!isInProgress))
        viewBinding.searchHeader.visibility = if (isLoading || isLoadMoreError || isEmpty || (isSuccess && !isExpanded)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.dividerView.visibility = if (isSuccess && isExpanded) View.VISIBLE else View.GONE
        viewBinding.historyList.visibility = if (isLoading || isLoadMoreError || isSuccess) View.VISIBLE else View.GONE
        viewBinding.filterCompose.visibility = if (isInProgress) View.VISIBLE else View.GONE
        viewBinding.footerLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
        viewBinding.bottomCompose.visibility = View.GONE
        viewBinding.contentLayout.visibility = if (isRetryError) View.VISIBLE else View.GONE
        viewBinding.pageNavigation.visibility = View.GONE

        // Search mode never shows the nearby-merchant bottom section.
        nearbyMerchantListViewModel.updateBottomUiState(BottomNearbyMerchantListUiState.NONE)
    }

    /**
     * Visibility in timeline mode. Idle with items shows the list and pagination, Idle without
     * items shows the footer and bottom compose, InProgress shows the skeleton, and Error shows
     * the content layout.
     */
    private fun updateSyncVisibility(uiSyncState: SyncState) {
        val isInProgress = uiSyncState is SyncState.InProgress
        val isIdle = uiSyncState is SyncState.Idle

        val isDomestic = payAppCountryMediator.countryFlow.value.isDomestic
        // Nearby merchants count as present once their data differs from the DEFAULT entity.
        val isNearbyStoreList = nearbyMerchantListViewModel.nearbyMerchants.value.data != NearbyMerchantEntity.DEFAULT
        val willShowNearby = isNearbyStoreList && isDomestic
        val willShowSearchExtension = nearbyMerchantListViewModel.overseasMerchants.value.data.isNotEmpty() && !isDomestic
        val hasNoItems = paymentHistoryViewModel.historyState.value.data.items.isEmpty()
        val shouldShowWhenIdle = isIdle && !hasNoItems
        val lastCalledPayment = paymentViewModel.paymentState.value
        val countryCode = payAppCountryMediator.getResolvedCountry().countryCode
        // Checks whether the resolved country supports the partner of the last payment. A missing
        // payment passes an empty partner name.
        val storeUpVersion = nearbyMerchantListViewModel.isPartnerSupported(countryCode, lastCalledPayment?.getPartnerName().orEmpty())

        viewBinding.searchHeader.visibility = View.GONE
        viewBinding.dividerView.visibility = View.GONE
        viewBinding.historyList.visibility = if (shouldShowWhenIdle) View.VISIBLE else View.GONE
        viewBinding.pageNavigation.visibility = if (shouldShowWhenIdle) View.VISIBLE else View.GONE
        viewBinding.filterCompose.visibility = if (isInProgress) View.VISIBLE else View.GONE
        viewBinding.contentLayout.visibility = if (uiSyncState is SyncState.Error) View.VISIBLE else View.GONE
        viewBinding.footerLayout.visibility = if (hasNoItems && isIdle) View.VISIBLE else View.GONE
        viewBinding.bottomCompose.visibility = if (hasNoItems && isIdle) View.VISIBLE else View.GONE
        // Error or an empty idle list hides the bottom section. An idle list with items chooses
        // domestic or overseas. Loading with nearby or overseas data hides it. Every other case
        // returns null and leaves the current bottom state unchanged.
        val bottomState = when {
            uiSyncState is SyncState.Error || (isIdle && hasNoItems) -> BottomNearbyMerchantListUiState.NONE
            shouldShowWhenIdle -> when {
                willShowNearby -> BottomNearbyMerchantListUiState.DOMESTIC
                !isDomestic && storeUpVersion -> BottomNearbyMerchantListUiState.OVERSEAS
                else -> null
            }
            isInProgress && (willShowNearby || willShowSearchExtension) -> BottomNearbyMerchantListUiState.NONE
            else -> null
        }
        if (bottomState != null) {
            nearbyMerchantListViewModel.updateBottomUiState(bottomState)
        }
    }

    /**
     * True when the idle list is empty, when syncing failed, or when the display mode is not the
     * timeline. Callers use false as the condition for showing nearby merchants.
     */
    private fun shouldShowEmptyOrError(): Boolean {
        val listState = paymentHistoryViewModel.historyState.value
        val isEmpty = listState.data.items.isEmpty() && listState.syncState is SyncState.Idle
        val isError = listState.syncState is SyncState.Error
        val isTimeline = PaymentHistoryDisplayMode.isTimeline(paymentHistoryViewModel.displayMode.value)
        return isEmpty || isError || isTimeline.not()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container. The fragment manager adds the returned root
        // view.
        binding = PaymentHistoryBinding.inflate(inflater, container, false)
        Logger.debug("PaymentHistoryFragment onCreateView: ${paymentHistoryViewModel}")
        viewBinding.filterCompose.apply {
            // Each compose view disposes its composition when the view tree lifecycle is
            // destroyed, so nothing keeps running after onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { PaymentHistorySkeleton() }
        }
        viewBinding.headerCompose.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The header compose hosts the nearby-merchant screen and passes it this fragment and
            // the shared view models.
            setContent {
                bottomNearbyMerchantListScreenFactory.Content(
                    currentFragment = this@PaymentHistoryFragment,
                    nearbyMerchantListViewModel = nearbyMerchantListViewModel,
                    paymentViewModel = paymentViewModel,
                    paymentHistoryViewModel = paymentHistoryViewModel,
                    locationManager = locationManager,
                )
            }
        }
        viewBinding.bottomCompose.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The bottom compose shows the detail button built from the history view model.
                paymentHistoryDetailButtonFactory.Content(paymentHistoryViewModel)
            }
        }
        return viewBinding.root
    }

    override fun onPause() {
        // The active job is cancelled and the cash-flow session cleared before the pause time is
        // saved. refreshPaymentHistory may request a new session after resume.
        paymentHistoryViewModel.cancelActiveJob()
        paymentHistoryViewModel.clearCashFlowModuleSession()
        pausedAtMillis = System.currentTimeMillis()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that viewBinding throws instead of keeping the old view alive.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when a pause expired or refresh flags are pending (see
        // refreshPaymentHistory).
        refreshPaymentHistory()

        // Nearby-merchant location is observed only for domestic users, on the timeline with
        // items, with pagination on screen. Up to 20 merchants are requested.
        if (shouldShowEmptyOrError().not() && isPageNavigationVisible() && payAppCountryMediator.countryFlow.value.isDomestic) {
            observeNearbyMerchantLocation(
                locationManager = locationManager,
                fragment = this@PaymentHistoryFragment,
                viewModel = nearbyMerchantListViewModel,
                limit = 20,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before any collector starts, so the first layout already has a minimum height. It
        // runs again when the app UI reports ready.
        updateContainerHeight()
        bindClickListeners()
        setupRecyclerView()
        // Location is requested on every view creation. The nearby-merchant screen reads it
        // through locationManager.
        locationManager.requestLocation(this)

        viewLifecycleOwner.repeatWhenCreated {
            appUiReadyProvider.readyState
                .filter { it }
                .collect { updateContainerHeight() }
        }

        viewLifecycleOwner.repeatWhenResumed {
            // collectLatest drops a restore that is still running when the mode changes. The saved
            // index is consumed only in timeline mode.
            paymentHistoryViewModel.displayMode
                .collectLatest {
                    if (isTimelineMode()) restoreScrollPosition()
                }
        }

        viewLifecycleOwner.repeatWhenCreated {
            // Any page change jumps to the top. The filter skips a page value of 0.
            paymentHistoryViewModel.filterState
                .filter { it.currentPage > 0 }
                .collectLatest { viewBinding.historyList.scrollToPosition(0) }
        }

        viewLifecycleOwner.repeatWhenCreated {
            // Emits the idle history data outside search mode. The search-mode filter is checked
            // on each configuration emission, and configuration changes also resubmit the current
            // data.
            combineFlows(
                paymentInMemoryRepository.configurationsFlow.filter { paymentHistoryViewModel.isSearchMode.not() },
                paymentHistoryViewModel.historyState.filter { it.syncState is SyncState.Idle },
            ) { _, listState -> listState.data }
                .collect { paymentHistoryList ->
                    if (!handleEmptyPage(paymentHistoryList)) {
                        // Skipped when handleEmptyPage has already asked for the previous page, so
                        // the empty page never reaches the adapter.
                        paymentHistoryListAdapter.submitList(paymentHistoryList.items)
                    }
                }
        }

        viewLifecycleOwner.repeatWhenCreated {
            // Runs for every history state, including those whose list is not submitted by the
            // combined flow above.
            paymentHistoryViewModel.historyState.collect { updateSyncVisibility(it.syncState) }
        }

        viewLifecycleOwner.repeatWhenCreated {
            // In search mode the result state drives both visibility and the adapter's contents.
            paymentHistoryViewModel.searchResultState
                .filter { paymentHistoryViewModel.isSearchMode }
                .collect {
                    updateSearchResultVisibility(it)
                    paymentHistoryListAdapter.submitList(it.items)
                }
        }

        viewLifecycleOwner.repeatWhenResumed {
            // Search mode changes the bottom height, so each new search request recalculates the
            // container height.
            paymentHistoryViewModel.searchRequest
                .collect { updateContainerHeight() }
        }

        viewLifecycleOwner.repeatWhenCreated {
            paymentEventBus.subscribeRawEvent { event ->
                when (event) {
                    is ListScreenEvent.RefreshFirstPage -> {
                        // Forces a reload and sends the list back to the timeline, whatever the
                        // pause time or pending flags.
                        refreshPaymentHistory(force = true, resetQuery = true)
                    }
                    is ListScreenEvent.ScrolledBeyondHeader -> {
                        Analytics.sendLcsEvent(LcsCode.cpmPaymentHistoryFilter)
                    }
                    is ListScreenEvent.NearbyMerchantListTopVisible -> {
                        Analytics.sendLcsEvent(LcsCode.cpmPaymentHistoryStoreUp)
                    }
                    is ListScreenEvent.NearbyMerchantListBottomVisible -> {
                        Analytics.sendLcsEvent(LcsCode.cpmPaymentHistoryStore)
                    }
                    is ListScreenEvent.PaymentHistoryModuleVisible -> {
                        // View types 2 and 3 each send their own module-visible LCS code. Other
                        // view types send nothing.
                        val code = when (event.viewType) {
                            2 -> LcsCode.cpmPaymentHistoryCashFlowModule
                            3 -> LcsCode.cpmPaymentHistoryPersonalizedAdsModule
                            else -> null
                        }
                        code?.let { Analytics.sendLcsEvent(it) }
                    }
                }
            }
        }

        viewLifecycleOwner.repeatWhenResumed {
            // Inside repeatWhenResumed, the timer is set again on every resume.
            paymentModuleTimer.setTimer()
        }

        viewLifecycleOwner.repeatWhenCreated {
            // Country and payment changes re-run the timeline visibility check. debounce(100)
            // merges changes that arrive within 100 ms into a single check.
            combine(
                payAppCountryMediator.countryFlow,
                paymentViewModel.paymentState,
            ) { country, payment -> country to payment }
                .debounce(100)
                .collect {
                    if (isPageNavigationVisible() && !shouldShowEmptyOrError()) {
                        updateSyncVisibility(paymentHistoryViewModel.historyState.value.syncState)
                    }
                }
        }

        viewLifecycleOwner.launchWhenStarted {
            // Rebinds only the last row of the adapter whenever the whole-list scroll state
            // changes.
            paymentEventBus.subscribeEvent(PaymentEvent.ForceWholeListScrollStateChanged) {
                val list = paymentHistoryListAdapter
                // A notification is sent whenever the list has at least one item.
                val lastItemIndex = list.itemCount - 1
                if (lastItemIndex >= 0) list.notifyItemChanged(lastItemIndex)
            }
        }
        viewLifecycleOwner.launchWhenStarted {
            paymentEventBus.subscribeEvent(PaymentEvent.MoveLockEngaged) {
                // Scrolling stays disabled until MoveLockReleased arrives.
                viewBinding.historyList.scrollEnabled = false
            }
        }
        viewLifecycleOwner.launchWhenStarted {
            paymentEventBus.subscribeOnSuspendEvent(PaymentEvent.MoveLockReleased) {
                viewBinding.historyList.scrollEnabled = true
            }
        }

        // Binds the UI event handler to this fragment so that events produced by the listener can
        // be shown.
        paymentHistoryUiEventHandler.bind(requireContext(), this)
        // Starts the pause clock at view creation, so the first onResume measures from here
        // instead of from 0.
        pausedAtMillis = System.currentTimeMillis()
    }

    // Restores the saved list position once the list has been laid out.
    private class ScrollPositionRestorer(
        private val listView: RecyclerView,
        private val targetView: RecyclerView,
        private val targetPosition: Int,
        private val fragment: PaymentHistoryFragment,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Removes itself first, so the restore runs on one layout pass only. Without a
         * LinearLayoutManager it does nothing. Otherwise the target item's top is aligned with the
         * list's top.
         */
        override fun onGlobalLayout() {
            listView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val layoutManager = targetView.layoutManager as? LinearLayoutManager ?: return
            layoutManager.scrollToPositionWithOffset(targetPosition, 0)
        }
    }
}
