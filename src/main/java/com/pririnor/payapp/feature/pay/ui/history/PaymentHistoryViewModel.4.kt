package com.pririnor.payapp.feature.pay.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.feature.pay.core.domain.usecase.DeletePaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.DeleteRecentSearchKeywordUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentFragmentedHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.UpdateCashFlowModuleMyDataUseCase
import com.pririnor.payapp.feature.pay.ui.history.event.PaymentHistoryUiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.model.PaymentHistoryItem
import app.payment.model.PaymentHistoryList
import app.payment.model.PaymentHistoryState

@HiltViewModel
class PaymentHistoryViewModel @Inject constructor(
    private val updateCashFlowModuleMyDataUseCase: UpdateCashFlowModuleMyDataUseCase,
    private val getFragmentedHistoryUseCase: GetPaymentFragmentedHistoryUseCase,
    private val deletePaymentHistoryUseCase: DeletePaymentHistoryUseCase,
    private val deleteRecentSearchKeywordUseCase: DeleteRecentSearchKeywordUseCase,
    private val paymentHistoryUiEventHandler: PaymentHistoryUiEventHandler,
) : ViewModel() {

    private var currentRepresentativeId: String? = null
    private val _historyState = MutableStateFlow<UiDataState<PaymentHistoryList>>(UiDataState.Initial())
    val historyState: StateFlow<UiDataState<PaymentHistoryList>> = _historyState.asStateFlow()
    val viewState: StateFlow<PaymentHistoryViewState> = MutableStateFlow(PaymentHistoryViewState())
    val recentSearchKeywords: StateFlow<List<String>> = MutableStateFlow(emptyList())
    private val _cashFlowModuleState: StateFlow<PaymentHistoryState> = MutableStateFlow(PaymentHistoryState.Initial)
    private val mutableIsHeaderExpanded = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = MutableStateFlow(false)
    private val _displayMode: StateFlow<PaymentHistoryDisplayMode> = MutableStateFlow(PaymentHistoryDisplayMode.TIMELINE)

    /**
     * Expands one Shopping item into the items fetched for it. Every emit is built from the
     * snapshot taken when the job starts.
     */
    fun getPaymentHistoryFragmentedItem(
        representativeId: String,
        fragmentedItemId: String,
        productOrderNo: String,
    ): Job = viewModelScope.launch {
        val oldStatus = _historyState.value.currentData
        val oldPaymentHistoryItems = oldStatus.itemList
        runCatching {
            // This is -1 when nothing matches. removeAt then throws, runCatching catches it, and
            // the old state comes back with an error toast.
            val fragmentedItemIndex = oldPaymentHistoryItems.indexOfFirst { it.itemId == fragmentedItemId }
            val syncInProgressList = oldPaymentHistoryItems.map {
                if (it is PaymentHistoryItem.Shopping && it.itemId == fragmentedItemId) {
                    it.mapSyncState(SyncState.InProgress)
                } else it
            }
            // Tells the use case whether an ads module sits right after the item being expanded.
            val hasFollowingContextualAdsModule = oldPaymentHistoryItems
                .getOrNull(fragmentedItemIndex + 1) is PaymentHistoryItem.ContextualAdsModule

            // The in-progress copy is emitted before the fetch so the item shows its sync state
            // while loading.
            _historyState.emitData(oldStatus.copy(items = syncInProgressList))

            val fragmentedItems = getFragmentedHistoryUseCase.execute(
                GetPaymentFragmentedHistoryUseCase.FragmentedHistoryParam(
                    representativeId = representativeId,
                    productOrderNo = productOrderNo,
                    hasFollowingContextualAdsModule = hasFollowingContextualAdsModule,
                ),
            )
            // The one item is replaced in place by the fetched list. Expanding index 2 into three
            // items shifts every later item down by two.
            val newPaymentHistoryItems = oldPaymentHistoryItems.toMutableList().apply {
                removeAt(fragmentedItemIndex)
                addAll(fragmentedItemIndex, fragmentedItems)
            }
            newPaymentHistoryItems
        }.onSuccess { newPaymentHistoryItems ->
            _historyState.emitData(
                oldStatus.copy(
                    items = newPaymentHistoryItems,
                ),
            )
        }.onFailure { throwable ->
            Logger.log(
                "Failed to get payment history fragmented item : " +
                    "representativeId=$representativeId, fragmentedItemId=$fragmentedItemId," +
                    "productOrderNo=$productOrderNo, throwable=$throwable",
            )
            // oldStatus was taken before the in-progress mark, so restoring it also clears the
            // item's sync state.
            _historyState.emitData(oldStatus)
            paymentHistoryUiEventHandler.handle(this, PaymentHistoryUiEvent.ToastEvent.TemporaryErrorToast)
        }
    }

    // Returns the index of the pending scroll target once; outside the timeline it falls back to the last item.
    fun consumePendingScrollIndex(): Int? {
        val representativeId = currentRepresentativeId ?: return null
        // Cleared before the lookup, so the target is used up even when no index is found.
        currentRepresentativeId = null
        val isTimeline = _displayMode.value == PaymentHistoryDisplayMode.TIMELINE
        val items = if (isTimeline) {
            historyState.value.currentData.itemList
        } else {
            _cashFlowModuleState.value.items
        }
        // With no match, the timeline gives null. Other modes go to lastIndex, which is 4 for five
        // items. An empty list gives -1, so also null.
        val fallbackIndex = if (isTimeline) -1 else items.lastIndex
        return items.indexOfFirst { it.scrollTarget == representativeId }
            .takeIf { it != -1 } ?: fallbackIndex.takeIf { it != -1 }
    }
}
