/*
 * Holds the remittance screen state: two use cases fetch a requested list and a received list,
 * each mapped to Success, NetworkError or ApiError, and the two results are combined into one
 * UiDataState flow. A full refresh fetches both lists concurrently, and a partial refresh reloads
 * one list and merges it into the current value. Final writes go through a shared mutex so that
 * one writer's copy of the state does not overwrite another's. Event-bus subscriptions trigger
 * full refreshes, and opening the in-app browser sets the refresh flag, which
 * clearRequestRefreshing resets.
 */
package com.pririnor.payapp.feature.wallet.ui.remit

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiroute2.ApiRouterFacade
import app.apiroute.config.RuntimeScopeMarker
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.common.support.setData
import com.pririnor.payapp.core.network.exception.NetworkUnavailableException
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletDetailUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletSummaryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import velsatro.VelsaTroReceived
import velsatro.VelsaTroRequested
import app.event.VelsaTroEvent
import app.event.RefreshEvent
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import app.webview.nav.WebViewNavigator

@HiltViewModel
class RemitViewModel @Inject constructor(
    private val getVelsaTroRequestedListUseCase: GetWalletDetailUseCase,
    private val getVelsaTroReceivedListUseCase: GetWalletSummaryUseCase,
    private val inAppBrowser: WebViewNavigator,
    @ApplicationContext private val appContext: Context,
    private val walletEventBus: WalletEventBus,
    @RuntimeScopeMarker private val appBaseApiRouterAccessor: ApiRouterFacade
) : ViewModel() {
    /**
     * Starts at LOADING, so collectors see a loading state before the first fetch finishes.
     */
    private val _remitListState = MutableStateFlow(UiDataState(data = RemitListUiState.LOADING))
    val remitListState: StateFlow<UiDataState<RemitListUiState>> = _remitListState.asStateFlow()
    private val _borderAnimationPlayed = MutableStateFlow(false)
    val borderAnimationPlayed: StateFlow<Boolean> = _borderAnimationPlayed.asStateFlow()
    /**
     * Starts true; openInAppBrowser sets it to true again and clearRequestRefreshing sets it to
     * false.
     */
    private val _refreshRequested = MutableStateFlow(true)
    val refreshRequested: StateFlow<Boolean> = _refreshRequested.asStateFlow()
    /**
     * Serializes each read-copy-emit of _remitListState, so two concurrent partial updates cannot
     * drop each other's field.
     */
    private val listMutex = Mutex()

    suspend fun getVelsaTroReceivedList(): ReceivedListUiState =
        try {
            ReceivedListUiState.Success(data = executeReceivedList())
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine actually stops instead of being reported
            // as an ApiError.
            if (e is CancellationException) throw e
            Logger.error("Failed to get dutch pay received list: ${e.stackTraceToString()}")
            // Only NetworkUnavailableException maps to NetworkError; any other failure becomes
            // ApiError.
            if (e is NetworkUnavailableException) ReceivedListUiState.NetworkError else ReceivedListUiState.ApiError
        }

    suspend fun executeReceivedList(): VelsaTroReceived = getVelsaTroReceivedListUseCase.execute()

    /**
     * Follows the same failure mapping as getVelsaTroReceivedList, but for the requested list.
     */
    suspend fun getVelsaTroRequestedList(): RequestedListUiState =
        try {
            RequestedListUiState.Success(data = executeRequestedList())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Logger.error("Failed to get dutch pay requested list: ${e.stackTraceToString()}")
            if (e is NetworkUnavailableException) RequestedListUiState.NetworkError else RequestedListUiState.ApiError
        }

    suspend fun executeRequestedList(): VelsaTroRequested = getVelsaTroRequestedListUseCase.execute()

    /**
     * Delegates to the router with two config keys and DEFAULT_PAGE_PATH, so the resulting URL
     * depends on the router's configuration.
     */
    fun getRemitListUrl(): String =
        appBaseApiRouterAccessor.buildResourceUrl("common-app-base-url", "old-mobile-page-url", DEFAULT_PAGE_PATH)

    /**
     * isRetry only selects RELOADING over LOADING for the interim state, and both fetches run
     * either way.
     */
    fun updateAllRemitLists(isRetry: Boolean = false) {
        viewModelScope.launch {
            // Ties both async children to this launch, so cancelling viewModelScope cancels both
            // fetches.
            coroutineScope {
                _remitListState.emitData(if (isRetry) RemitListUiState.RELOADING else RemitListUiState.LOADING)
                // Both lists are fetched concurrently; the combined state is published under the lock.
                val requestedDeferred = async { getVelsaTroRequestedList() }
                val receivedDeferred = async { getVelsaTroReceivedList() }
                // Because the awaits happen inside the lock, a partial update waiting on listMutex
                // publishes after the combined state and merges onto the new lists.
                listMutex.withLock {
                    val requestedListUiState = requestedDeferred.await()
                    val receivedListUiState = receivedDeferred.await()
                    _remitListState.emitData(
                        RemitListUiState(
                            requestedListUiState = requestedListUiState,
                            receivedListUiState = receivedListUiState
                        )
                    )
                }
            }
        }
    }

    fun updateBorderAnimationPlayed(played: Boolean) = viewModelScope.launch {
        _borderAnimationPlayed.emit(value = played)
    }

    fun clearRequestRefreshing() = viewModelScope.launch {
        _refreshRequested.emit(false)
    }

    /**
     * Marks the chosen list Reloading, fetches it without holding the lock, then re-reads the
     * current value and replaces only that field, so the other list keeps its latest state.
     */
    fun updatePartialList(updatePartialListsKinds: UpdatePartialListsKinds) = viewModelScope.launch {
        when (updatePartialListsKinds) {
            UpdatePartialListsKinds.REQUESTED -> {
                listMutex.withLock {
                    val currentData: RemitListUiState = _remitListState.value.data
                    _remitListState.emitData(
                        currentData.copy(
                            requestedListUiState = RequestedListUiState.Reloading
                        )
                    )
                }
                // The fetch runs outside the lock, so updates to the other list are not blocked
                // while it is in flight.
                val requestedListUiState = getVelsaTroRequestedList()
                listMutex.withLock {
                    // The value is read again instead of reusing the first snapshot, so changes
                    // made during the fetch are kept.
                    val currentData: RemitListUiState = _remitListState.value.data
                    _remitListState.emitData(
                        currentData.copy(
                            requestedListUiState = requestedListUiState
                        )
                    )
                }
            }

            UpdatePartialListsKinds.RECEIVED -> {
                listMutex.withLock {
                    val currentData: RemitListUiState = _remitListState.value.data
                    _remitListState.emitData(currentData.copy(receivedListUiState = ReceivedListUiState.Reloading))
                }
                val receivedListUiState = getVelsaTroReceivedList()
                listMutex.withLock {
                    val currentData: RemitListUiState = _remitListState.value.data
                    _remitListState.emitData(currentData.copy(receivedListUiState = receivedListUiState))
                }
            }
        }
    }

    /**
     * The refresh flag is set before the browser opens.
     */
    fun openInAppBrowser(url: String) = viewModelScope.launch {
        _refreshRequested.emit(true)
        inAppBrowser.openWithReferer(appContext, url)
    }

    fun subscribeRefreshEvent() = viewModelScope.launch {
        // RefreshAll and RefreshStaleData both reset the list to LOADING and the border flag to
        // false, then start a full refresh.
        walletEventBus.subscribeEvent(RefreshEvent.RefreshAll, RefreshEvent.RefreshStaleData) {
            _remitListState.setData(RemitListUiState.LOADING)
            updateBorderAnimationPlayed(false)
            updateAllRemitLists()
        }
    }

    /**
     * Unlike subscribeRefreshEvent, this launches nothing itself, so the caller supplies the
     * coroutine the subscription runs in.
     */
    suspend fun subscribeUpdateEvents() {
        walletEventBus.subscribeEvent(VelsaTroEvent.RequestToUpdateRemitScreen) {
            Logger.debug("Received RequestToUpdateRemitScreen event")
            updateAllRemitLists()
        }
    }

    companion object {
        /**
         * The returnUrl value is percent-encoded so it travels as a single query parameter of the
         * page path.
         */
        const val DEFAULT_PAGE_PATH =
            "send/m/list/r?returnUrl=https%3A%2F%2Fmobile%2Eexample%2Fclose%2Fwebview"
    }
}
