package com.pririnor.payapp.feature.pay.ui

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.mst.MstPayProcessor
import com.pririnor.payapp.feature.pay.ui.mst.MstProvider
import com.pririnor.payapp.feature.pay.ui.npay.SelbeLorProcessor
import com.pririnor.payapp.feature.pay.ui.tab.PaymentTabDef
import country.Country
import app.di.providers.PayAppCountryMediator
import dagger.hilt.android.lifecycle.HiltViewModel
import exception.PayExceptionUiHandler
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.model.LoadState
import app.payment.model.NPayTransportStatus
import app.payment.overseas.PaymentUiState
import pay.tab.PaymentTabLists
import paytab.PaymentTabState

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val payAppCountryMediator: PayAppCountryMediator,
    private val mstToolsProvider: MstProvider,
    private val ezlTransportChecker: PayExceptionUiHandler,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
    private val defaultMstPayProcessor: MstPayProcessor,
    private val selbeLorProcessor: SelbeLorProcessor
) : ViewModel(), RightAwayPaymentHandler {

    private var isPaymentStarted = false
    private var isPaymentConfirmed = false

    private var mstPayProcessor: MstPayProcessor? = null

    private val mstEvents = MutableStateFlow<PaymentUiState>(PaymentUiState.Idle)
    val paymentResultState: StateFlow<PaymentUiState> = mstEvents.asStateFlow()

    private val paymentUiState = MutableStateFlow<TabSelectionState>(TabSelectionState.Idle)

    private val mutableTabState = MutableStateFlow<PaymentTabState>(PaymentTabState.Initial)
    val paymentErrorStateFlow: StateFlow<PaymentTabState> = mutableTabState.asStateFlow()

    private val loadingEvents = MutableSharedFlow<Boolean>()
    /**
     * No replay, so loading values emitted while nothing is subscribed are dropped.
     */
    val isLoading = loadingEvents.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    private val completionFlow = MutableStateFlow(false)

    private var countDownJob: Job? = null
    fun hideLoading() {
        completionFlow.value = false
    }

    fun forwardUiState(paymentUiState: PaymentUiState.MstEnvCheck) {
        // Does nothing while mstPayProcessor is null.
        mstPayProcessor?.listenEnvStatus(uiState = paymentUiState)
    }

    fun updateSelectedTab(paymentTabDef: PaymentTabDef) = viewModelScope.launch {
        paymentUiState.emit(
            value = TabSelectionState.Selected(
                tab = paymentTabDef,
                selectedTimeElapsed = SystemClock.elapsedRealtime()
            )
        )
    }

    fun resetPaymentFlags() {
        isPaymentConfirmed = false
        isPaymentStarted = false
    }

    suspend fun updateTab(country: Country) {
        awaitReady()

        // Domestic tabs depend on whether an MST processor is present; every other country code
        // gets the overseas tabs.
        val tabDefList = when (country.code()) {
            Country.Domestic.code() -> {
                if (mstPayProcessor != null) PaymentTabLists.secondaryTabs
                else PaymentTabLists.primaryTabs
            }
            else -> {
                PaymentTabLists.overseasTabs
            }
        }

        // An Initial state, or a different list, gives false.
        val isEqualsPreviousTab = mutableTabState.value.let { state ->
            (state is PaymentTabState.Initialized && state.tabs == tabDefList)
        }

        mutableTabState.value = PaymentTabState.Initialized(
            tabs = tabDefList,
            timestamp = System.currentTimeMillis(),
            isEqualsPreviousTab = isEqualsPreviousTab
        )
    }

    fun deleteDeniedImplicitlyAppNotices() = viewModelScope.launch {
        // Any failure from awaitInitialization is swallowed here.
        runCatching {
            awaitInitialization()
        }
    }

    // Consumes the one-shot payment flags first; otherwise depends on the current payment screen state.
    fun shouldHandleBack(): Boolean = when {
        // Checked before isPaymentStarted, so a confirmed payment lets the system handle back even
        // when both flags are set.
        isPaymentConfirmed -> {
            resetPaymentFlags()
            false
        }

        // Clears only the started flag, so a second back press falls through to the screen-state
        // check.
        isPaymentStarted -> {
            isPaymentStarted = false
            true
        }

        else -> when (paymentResultState.value) {
            is PaymentUiState.NeedSignature,
            is PaymentUiState.OpenBankingAgreement -> false

            else -> true
        }
    }

    fun updateTransportState() {
        // Only one transport check runs at a time; calls made while one is in flight are ignored
        // until the job clears this field.
        if (countDownJob != null) return
        countDownJob = viewModelScope.launch {
            runCatching {
                paymentRequestState.emit(LoadState.Loading(transportStatus = NPayTransportStatus.default, false))

                val isNPayTransportIssued = confirmPaymentAuth()
                // A null poll result is an error only when the NPay transport was issued;
                // otherwise it counts as not issued.
                val isEzlTransportIssued = pollPaymentStatus() ?: when (isNPayTransportIssued) {
                    true -> throw IllegalStateException("isEzlTransportIssued is null")
                    else -> false
                }

                Logger.info("updateTransportState() isNPayTransportIssued: $isNPayTransportIssued, isEzlTransportIssued: $isEzlTransportIssued")

                // Transport counts as issued only when both checks return true.
                isNPayTransportIssued && isEzlTransportIssued
            }.onSuccess { transportIssued ->
                paymentRequestState.emit(requestTransportIssued(transportIssued))
            }.onFailure { error ->
                Logger.d("Failed to transport: ${error.stackTraceToString()}")

                paymentRequestState.emit(
                    LoadState.Failure(
                        throwable = error,
                        transportStatus = NPayTransportStatus.default,
                        false
                    )
                )
            }

            // Cleared only after the success or failure state has been emitted, so the next call
            // can start a fresh check.
            countDownJob = null
        }
    }

}
