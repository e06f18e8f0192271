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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.model.PaymentHistoryItem

@HiltViewModel
class PaymentHistoryViewModel @Inject constructor(
    private val deletePaymentHistoryUseCase: DeletePaymentHistoryUseCase,
    private val updateCashFlowModuleMyDataUseCase: UpdateCashFlowModuleMyDataUseCase,
    private val deleteRecentSearchKeywordUseCase: DeleteRecentSearchKeywordUseCase,
) : ViewModel() {
    val paymentHistoryUiState: MutableStateFlow<PaymentHistoryUiState>

    /** 대표 건이 선택되었을 때, 관련 내역을 받아와 목록의 대표 건 자리에 병합한다. */
    fun getPaymentHistoryBundledItem(representativeId: String) = viewModelScope.launch {
        // The result list is built from this snapshot, so the in-progress marking is never carried
        // into it.
        val currentData = mutablePaymentHistoryList.value.currentData
        val currentList = currentData.itemList
        runCatching {
            val index = currentList.indexOfFirst { it.itemId == representativeId }
            // An unknown id gives index -1, so getOrNull returns null and the failure path runs.
            val currentItem = currentList.getOrNull(index)
                ?: throw RuntimeException("Cannot find representative item : representativeId=$representativeId")

            // 대표 건을 동기화 중 상태로 표시한다.
            val syncInProgressList = currentData.copy(
                itemList = currentData.itemList.map { item ->
                    if (item is PaymentHistoryItem.Shopping && item.itemId == representativeId) {
                        // Only Shopping items are marked; other item types keep their state.
                        item.mapSyncState(SyncState.InProgress)
                    } else {
                        item
                    }
                }
            )

            // 광고 모듈이 이어진다면 해당 광고 모듈을 펼치기 위해, 표시 여부를 체크한다.
            val hasContextualAdsModule =
                currentList.getOrNull(index + 1) as? PaymentHistoryItem.ContextualAdsModule != null

            // Emitted before the suspending fetch so the in-progress state is visible while it
            // runs.
            emitData(mutablePaymentHistoryList, syncInProgressList)

            val newItems = getPaymentBundledHistoryUseCase.execute(
                GetPaymentBundledHistoryUseCase.BundledHistoryParam(
                    representativeId = representativeId,
                    periodKey = null,
                    isTapAdsLinkKeyword = hasContextualAdsModule,
                )
            )

            val newList = buildList {
                addAll(currentList)

                // Keeps the representative item by its id before removeAt drops it from the list.
                accumulatedPaymentTexts[representativeId] = currentItem

                if (hasContextualAdsModule) {
                    val moduleItem =
                        currentList.getOrNull(index + 1) as? PaymentHistoryItem.ContextualAdsModule
                    if (moduleItem != null && !moduleItem.isExpanded) {
                        this[index + 1] = moduleItem.copy(isExpanded = true)
                    }
                }

                // Expansion and removal use the original indexes, so the ad module must be updated
                // first. Example: [A, B, R, Ad, C] with R at 2 and new items [x, y] becomes [A, B,
                // x, y, Ad(expanded), C].
                removeAt(index)
                addAll(index, newItems)
            }

            newList
        }
            .onSuccess { newList ->
                emitData(mutablePaymentHistoryList, currentData.copy(itemList = newList))
            }
            .onFailure {
                Logger.log("Failed to get payment history bundled item : representativeId=$representativeId, throwable=$it")
                // Re-emits the list as it was before the in-progress marking, which undoes the
                // sync state shown on the representative item.
                emitData(mutablePaymentHistoryList, currentData)
                historyUiEventHandler.sendEvent(this, PaymentHistoryUiEvent.ToastEvent.TemporaryErrorToast)
            }
    }
}
