package com.pririnor.payapp.feature.pay.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.feature.pay.core.domain.usecase.DeletePaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.DeleteRecentSearchKeywordUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentBundledHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.UpdateCashFlowModuleMyDataUseCase
import com.pririnor.payapp.feature.pay.ui.history.event.PaymentHistoryUiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.model.PaymentHistoryItem

@HiltViewModel
internal class PaymentHistoryViewModel @Inject constructor(
    private val deletePaymentHistoryUseCase: DeletePaymentHistoryUseCase,
    private val updateCashFlowModuleMyDataUseCase: UpdateCashFlowModuleMyDataUseCase,
    private val deleteRecentSearchKeywordUseCase: DeleteRecentSearchKeywordUseCase,
) : ViewModel() {

    private var currentRepresentativeId: String? = null

    private var activeJob: Job? = null

    // Marks the bundled footer as syncing, then replaces it with the fetched items.
    // On failure the old list is restored and an error toast is shown.
    fun getPaymentHistoryBundledItem(representativeId: String, nextPageKey: String?) = viewModelScope.launch {
        // Snapshot taken before the InProgress emit; both the success splice and the failure
        // restore start from this list, not the syncing one.
        val historyList = mutablePaymentHistoryList.value.currentData
        val items = historyList.items

        runCatching {
            // Yields -1 when no footer matches; removeAt(-1) then throws after the fetch, so that
            // case ends in onFailure.
            val targetIndex = items.indexOfFirst { it is PaymentHistoryItem.BundledChildFooter && it.itemId == representativeId }

            val newItems = items.map {
                if (it is PaymentHistoryItem.BundledChildFooter && it.itemId == representativeId) {
                    it.mapSyncState(SyncState.InProgress)
                } else {
                    it
                }
            }

            val newPaymentHistoryList = historyList.copy(items = newItems)

            // Read from the untouched snapshot, so it sees the item directly after the footer.
            val followedByAdsModule = items.getOrNull(targetIndex + 1) is PaymentHistoryItem.ContextualAdsModule

            emitData(mutablePaymentHistoryList, newPaymentHistoryList)

            return@runCatching bundledHistoryUseCase.execute(
                GetPaymentBundledHistoryUseCase.BundledHistoryParam(
                    representativeItemId = representativeId,
                    nextPageKey = nextPageKey,
                    followedByAdsModule = followedByAdsModule,
                )
            ).let { fetchedList ->
                buildList {
                    // Replaces the footer with the fetched items in place, e.g. [A, Footer, B] at
                    // index 1 with [x, y] gives [A, x, y, B].
                    addAll(items)
                    removeAt(targetIndex)
                    addAll(targetIndex, fetchedList)
                }
            }
        }.onSuccess { fetchedItems ->
            emitData(
                mutablePaymentHistoryList,
                historyList.copy(items = fetchedItems),
            )
        }.onFailure { cause ->
            Logger.log("Failed to get payment history bundled item : representativeId=$representativeId, throwable=$cause")

            // Emitting the snapshot also puts the footer back in its pre-InProgress sync state.
            emitData(mutablePaymentHistoryList, historyList)

            paymentHistoryUiEventHandler.handle(
                scope = this,
                event = PaymentHistoryUiEvent.ToastEvent.TemporaryErrorToast,
            )
        }
    }

    val displayMode: StateFlow<PaymentHistoryDisplayMode>
}
