package com.pririnor.payapp.feature.pay.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostPaymentHistoryActionUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.UpdateCashFlowModuleMyDataUseCase
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.Logger
import app.payment.model.MyDataUpdateInfo
import app.payment.model.PayResultState
import app.payment.model.PaymentHistoryItem
import app.payment.model.PaymentHistoryList
import app.payment.model.PaymentHistoryState

@HiltViewModel
class PaymentHistoryViewModel @Inject constructor(
    private val postPaymentHistoryActionUseCase: PostPaymentHistoryActionUseCase,
    private val updateCashFlowModuleMyDataUseCase: UpdateCashFlowModuleMyDataUseCase,
    private val paymentEventBus: PaymentEventBus
) : ViewModel() {

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    private var activeJob: Job? = null

    fun subscribeCashFlowModuleSessionEvent(myDataUpdateInfo: MyDataUpdateInfo, updatesTransactionHistory: Boolean) {
        // Only the latest launch is kept here. Each call reassigns this reference.
        activeJob = viewModelScope.launch {
            runCatching {
                val cashFlowModule = PaymentHistoryList.findCashFlowModule(_paymentHistoryList.value.require())
                // The coroutine waits only while the module is still Loading. In any other state
                // it ends without subscribing.
                if (cashFlowModule?.currentState is PayResultState.Loading) {
                    // Gives up waiting for the session after 30 seconds
                    withTimeout(30000L) {
                        cashFlowModuleSessionManager.collectCashFlowModuleSession(
                            deferred = cashFlowModule.currentState as PayResultState.Loading,
                            myDataUpdateInfo = myDataUpdateInfo,
                            viewModel = this@PaymentHistoryViewModel
                        )
                    }
                }
            }.onFailure { throwable ->
                val isCashFlowModuleLoading = historyState.value.require().let { paymentHistoryList ->
                    PaymentHistoryList.findCashFlowModule(paymentHistoryList)
                        ?.let { PaymentHistoryItem.CashFlowModule.isLoading(it) } == true
                }
                // runCatching also catches cancellation, including the timeout. Failure is shown
                // only when the wait timed out and the module still looks loading. Other failures,
                // such as scope cancellation, just clear the session.
                if (throwable is TimeoutCancellationException && isCashFlowModuleLoading) {
                    Logger.error("[CashFlowModule] Failed to subscribe cash flow module session event : throwable=$throwable")
                    updateCashFlowModuleState(PayResultState.Failure(updatesTransactionHistory))
                }
                // This runs for every failure, timeouts included, so the session is always cleared
                // once a failure reaches here.
                clearCashFlowModuleSession()
            }
        }
    }

    override fun onCleared() {
        // The session is cleared when this ViewModel is cleared, so it does not outlive the
        // screen.
        clearCashFlowModuleSession()
        super.onCleared()
    }

    private val mutablePendingEvent = MutableStateFlow(ContactData.empty())

    /**
     * Reading the event resets it to empty, so one event is handed out once. A second call returns
     * empty until a new event arrives.
     */
    fun consumePendingEvent(): ContactData {
        val value = mutablePendingEvent.value
        mutablePendingEvent.value = ContactData.empty()
        return value
    }

    private val _displayMode = MutableStateFlow<PaymentHistoryDisplayMode?>(null)
    val displayMode = _displayMode.asStateFlow()

    fun updateCashFlowModuleMyData(updatesTransactionHistory: Boolean): Job = viewModelScope.launch {
        runCatching {
            updateCashFlowModuleMyDataUseCase.updateMyData(updatesTransactionHistory)
        }.onSuccess { result ->
            applyMyDataUpdateInfo(result, updatesTransactionHistory)
        }.onFailure { throwable ->
            updateCashFlowModuleState(PayResultState.Failure(updatesTransactionHistory))
            // The state is set to Failure before the session is cleared, so the module does not
            // stay in Loading after an update error.
            clearCashFlowModuleSession()
            Logger.error("[CashFlowModule] Failed to update cash flow module my data : throwable=$throwable")
        }
    }

    fun handlePaymentHistory(paymentHistory: PaymentHistoryItem.Shopping) {
        if (PaymentHistoryDisplayMode.isTimeline(displayMode.value)) {
            deletePaymentHistoryInTimeline(paymentHistory)
            return
        }
        deletePaymentHistoryInSearch(paymentHistory)
    }

    fun updateContextualAdsModuleExpanded(moduleId: String, isExpanded: Boolean): Job = viewModelScope.launch {
        val pavList = _paymentHistoryList.value.require()
        // The items are copied so the list that was emitted earlier is never mutated. Only the
        // copy is changed and then emitted.
        val mutableItems = pavList.itemList.toMutableList()
        val index = mutableItems.indexOfFirst { it.itemId == moduleId }
        if (index == -1) return@launch

        // An unknown id or an item that is not a ContextualAdsModule leaves the list unchanged and
        // emits nothing.
        val submitModule = mutableItems[index] as? PaymentHistoryItem.ContextualAdsModule ?: return@launch
        val expandedSubmitModule = submitModule.copy(expandedFlag = isExpanded)
        mutableItems[index] = expandedSubmitModule

        val shoppingList = pavList.copy(itemList = mutableItems)
        _paymentHistoryList.emitData(shoppingList)
    }

    private val _expandedModuleIds = MutableStateFlow<List<String>>(emptyList())
    val expandedModuleIds = _expandedModuleIds.asStateFlow()

    private val _paymentHistoryState = MutableStateFlow(PaymentHistoryState())
    val paymentHistoryState = _paymentHistoryState.asStateFlow()

    val searchRequest: StateFlow<PaymentHistorySearchRequest> =
        MutableStateFlow(PaymentHistorySearchRequest()).asStateFlow()
}
