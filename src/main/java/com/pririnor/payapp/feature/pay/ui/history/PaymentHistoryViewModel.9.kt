package com.pririnor.payapp.feature.pay.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.feature.pay.core.domain.usecase.ClearRecentSearchKeywordsUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.DeletePaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentHistorySearchFiltersUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.SaveRecentSearchKeywordUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.UpdateCashFlowModuleMyDataUseCase
import com.pririnor.payapp.feature.pay.ui.history.event.PaymentHistoryUiEvent
import com.pririnor.payapp.feature.pay.ui.history.list.cash.PaymentCashFlowModuleSessionManager
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest
import app.payment.model.BundledType
import app.payment.model.OverseasSupportedCountry
import app.payment.model.PaymentHistoryItem
import app.payment.model.PaymentHistoryList
import app.payment.model.PaymentHistoryState
import dagger.hilt.android.lifecycle.HiltViewModel
import logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the payment history timeline, the search filter request and the cash flow module state.
 * Deletions change local state only after the delete use case returns.
 */
@HiltViewModel
class PaymentHistoryViewModel @Inject constructor(
    private val deletePaymentHistoryUseCase: DeletePaymentHistoryUseCase,
    private val updateCashFlowModuleMyDataUseCase: UpdateCashFlowModuleMyDataUseCase,
    private val getPaymentHistorySearchFiltersUseCase: GetPaymentHistorySearchFiltersUseCase,
    private val saveRecentSearchKeywordUseCase: SaveRecentSearchKeywordUseCase,
    private val clearRecentSearchKeywordsUseCase: ClearRecentSearchKeywordsUseCase
) : ViewModel() {

    private val mutableSearchFilters = MutableStateFlow(PaymentHistorySearchRequest())
    val searchState: StateFlow<PaymentHistorySearchRequest> = mutableSearchFilters.asStateFlow()
    private fun deletePaymentHistoryInSearch(paymentHistory: PaymentHistoryItem.Shopping) =
        viewModelScope.launch {
            runCatching {
                deletePaymentHistoryUseCase.execute(paymentHistory.itemId)
                // return@launch ends the coroutine from inside runCatching. When the state is not
                // Success, neither onSuccess nor onFailure runs, even though the delete call has
                // already completed.
                val currentData = mutableCashFlowModuleState.value as? PaymentHistoryState.Success
                    ?: return@launch
                // Removal is by equality, so only an entry equal to paymentHistory is dropped.
                currentData.copy(
                    items = currentData.items - paymentHistory
                )
            }.onSuccess {
                mutableCashFlowModuleState.value = it
            }.onFailure {
                paymentHistoryUiEventHandler.sendEvent(
                    this,
                    PaymentHistoryUiEvent.ToastEvent.DeleteFailureToast
                )
                Logger.warn("Failed to delete payment history in search : paymentId=${paymentHistory.itemId}, throwable=$it")
            }
        }

    fun updatePaymentHistoryWith(
        paymentHistoryList: PaymentHistoryList,
        supportedAllCountriesMap: Map<String, OverseasSupportedCountry>
    ) = viewModelScope.launch {
        mutablePaymentHistoryList.emitData { prevData ->
            val items = paymentHistoryList.items
            // If either list is empty there is nothing to merge, so the incoming list replaces the
            // old one. For example, on a first load prev items are empty. Otherwise the list keeps
            // the new metadata, with items merged onto the old ones.
            val needToReplaceItems = items.isEmpty() || prevData.items.isEmpty()
            if (needToReplaceItems) {
                paymentHistoryList
            } else {
                paymentHistoryList.copy(
                    items = replaceItemsWithNew(
                        oldItems = prevData.items,
                        newItems = items,
                        viewModel = this@PaymentHistoryViewModel,
                        supportedCountriesDataMap = supportedAllCountriesMap
                    )
                )
            }
        }
    }

    private fun replaceItemsWithNew(
        oldItems: List<PaymentHistoryItem>,
        newItems: List<PaymentHistoryItem>,
        viewModel: PaymentHistoryViewModel,
        supportedCountriesDataMap: Map<String, OverseasSupportedCountry>
    ): List<PaymentHistoryItem> {
        // The result always has the same length and order as oldItems. An entry only in newItems
        // is never added; an old entry with no match is kept as it was.
        return oldItems
            .mapIndexed { index, paymentHistoryItem ->
                when (paymentHistoryItem) {
                    is PaymentHistoryItem.Shopping -> {
                        // This index is the position in newItems and shadows the mapIndexed index.
                        // The onDeleteClick lambda below captures this one.
                        val index =
                            newItems.indexOfFirst { paymentHistoryItem.itemId == it.itemId }
                        if (index == -1) {
                            paymentHistoryItem
                        } else {
                            val newItem = newItems[index]
                            // The item is rebuilt only when the payment content differs, so an
                            // unchanged entry keeps its existing instance and callbacks.
                            if (newItem is PaymentHistoryItem.Shopping &&
                                !newItem.paymentIsEqual(paymentHistoryItem)
                            ) {
                                val supportedCountry =
                                    supportedCountriesDataMap[paymentHistoryItem.baseiso]
                                // Falls back to an empty name when baseiso has no supported
                                // country or the country has no display string id.
                                val countryDisplayName =
                                    supportedCountry?.displayNameStringId?.let {
                                        viewModel.resourceProvider.getString(it)
                                    } ?: ""
                                newItem.toPaymentHistoryShoppingCardModel(
                                    isSkeleton = false,
                                    paymentHistorySourceType = paymentHistoryItem.paymentHistorySourceType,
                                    contextualAdsHashCode = paymentHistoryItem.contextualAdsModule?.hashCode(),
                                    onDeleteClick = {
                                        val oldItem =
                                            viewModel.mutablePaymentHistoryList.value.currentData?.items?.get(
                                                index
                                            )
                                        val newOldItem = newItem.copy(
                                            bundledNotExpandedChildCount = (oldItem as? PaymentHistoryItem.Shopping)?.bundledNotExpandedChildCount
                                                ?: 0,
                                            contextualAdsModule = (oldItem as? PaymentHistoryItem.Shopping)?.contextualAdsModule,
                                            countryDisplayName = countryDisplayName
                                        ).copy(
                                            onDeleteClick = viewModel::deletePaymentHistoryInTimeline
                                        )
                                        viewModel.paymentHistoryInteractionRouter.routePaymentHistoryItemDeleteButtonClick(
                                            paymentHistory = newOldItem
                                        )
                                        viewModel.deletePaymentHistoryInTimeline(newOldItem)
                                    },
                                    showDivider = false,
                                    countryDisplayName = countryDisplayName
                                ).copy(
                                    isClickable = paymentHistoryItem.isClickable,
                                    showContextualAds = paymentHistoryItem.showContextualAds,
                                    onContextualAdsFaqClick = paymentHistoryItem.onContextualAdsFaqClick,
                                    onExpandClick = paymentHistoryItem.onExpandClick,
                                    onNavigateToDetail = viewModel::navigateToPaymentHistoryDetail,
                                    showBundledChild = (paymentHistoryItem.itemId in viewModel.paymentHistoryBundleManager.expandedRepresentativeIds)

                                )
                            } else {
                                paymentHistoryItem
                            }
                        }
                    }

                    is PaymentHistoryItem.ContextualAdsModule -> {
                        val index =
                            newItems.indexOfFirst {
                                // An ads module matches only when both itemId and styleType are
                                // equal.
                                paymentHistoryItem.itemId == it.itemId &&
                                        paymentHistoryItem.styleType == it.styleType
                            }
                        if (index == -1) {
                            paymentHistoryItem
                        } else {
                            val newItem = newItems[index]
                            if (!newItem.moduleIsEqual(paymentHistoryItem)) {
                                (newItem as PaymentHistoryItem.ContextualAdsModule).copy(
                                    onCloseClick = paymentHistoryItem.onCloseClick,
                                    onOptOutClick = paymentHistoryItem.onOptOutClick,
                                    onModuleClick = paymentHistoryItem.onModuleClick,
                                    onModuleLabelClick = paymentHistoryItem.onModuleLabelClick,
                                    onItemImpressionLogged = paymentHistoryItem.onItemImpressionLogged,
                                    onContextualAdsFaqClick = paymentHistoryItem.onContextualAdsFaqClick
                                )
                            } else {
                                paymentHistoryItem
                            }
                        }
                    }

                    else -> {
                        paymentHistoryItem
                    }
                }
            }
    }

    private fun deletePaymentHistoryInTimeline(paymentHistory: PaymentHistoryItem.Shopping) =
        viewModelScope.launch {
            runCatching {
                // The delete call comes first, so a thrown failure skips the local removal and
                // shows the toast instead.
                deletePaymentHistoryUseCase.execute(paymentHistory.itemId)
                val currentData = mutablePaymentHistoryList.value.currentData
                // Deleting a bundled child removes every item of its representative's bundle. Any
                // other item removes only itself.
                val bundledChildren = when (paymentHistory.bundledType) {
                    is BundledType.BundledChild -> {
                        PaymentHistoryList.bundledItemsOf(
                            paymentHistoryList = currentData,
                            representativeId = paymentHistory.bundledType.representativeId
                        )
                    }

                    else -> listOf(paymentHistory)
                }
                val index = currentData.items.indexOf(paymentHistory)
                // A collapsed contextual ads module right after the deleted item is removed with it
                val contextualAdsModule =
                    if (index + 1 < currentData.items.size) {
                        (currentData.items[index + 1] as? PaymentHistoryItem.ContextualAdsModule)
                            ?.takeUnless { it.isExpanded }
                    } else {
                        null
                    }
                // List minus removes every element equal to one in the removed collection.
                currentData.copy(
                    items = currentData.items - bundledChildren.let {
                        if (contextualAdsModule == null) {
                            it
                        } else {
                            it + contextualAdsModule
                        }
                    }
                )
            }.onSuccess {
                mutablePaymentHistoryList.emitData(it)
            }.onFailure {
                paymentHistoryUiEventHandler.sendEvent(this, PaymentHistoryUiEvent.ToastEvent.DeleteFailureToast)
                Logger.warn("Failed to delete payment history in timeline : paymentId=${paymentHistory.itemId}, throwable=$it")
            }
        }

    fun deleteRecentSearchKeyword(keyword: String) = viewModelScope.launch {
        runCatching {
            deleteRecentSearchKeywordUseCase.execute(keyword)
        }.onSuccess {
            // On success the use case's return value replaces the current keyword list.
            mutableSearchKeywords.value = it
        }.onFailure {
            Logger.warn("Failed to delete recent search keyword: throwable=$it")
        }
    }

    fun clearCashFlowModuleSession() {
        PaymentCashFlowModuleSessionManager.disconnect()
    }

    /**
     * Null until a first result is set. A delete from search does not change the state while it is
     * null or not Success.
     */
    private val mutableCashFlowModuleState = MutableStateFlow<PaymentHistoryState?>(null)
    val cashFlowModuleState: StateFlow<PaymentHistoryState?> = mutableCashFlowModuleState.asStateFlow()
}
