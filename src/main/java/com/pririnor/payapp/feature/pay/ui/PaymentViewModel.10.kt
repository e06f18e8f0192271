package com.pririnor.payapp.feature.pay.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.core.network.exception.ServerCustomErrorException
import com.pririnor.payapp.feature.pay.core.domain.entity.LastCalledPayment
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPaySignatureUseCase
import com.pririnor.payapp.feature.pay.ui.mst.MstPayProcessor
import com.pririnor.payapp.feature.pay.ui.npay.DomesticQrPayProcessor
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher
import com.pririnor.welritec.payments.mst.NaverPayPaymentsMst
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.payment.overseas.PaymentUiState
import app.welritec.res.TransportSdk

@HiltViewModel
class PaymentViewModel @Inject internal constructor(
    @ApplicationContext private val context: Context,
    private val postNPaySignatureUseCase: PostNPaySignatureUseCase,
    val payPointRefresher: PayPointRefresher,
    private val eventBus: HandheldWearEventBus,
    val domesticQrPayProcessor: DomesticQrPayProcessor,
) : ViewModel(), RightAwayPaymentHandler{

    /**
     * While this is null, handleMstPayment does nothing.
     */
    private var mstPayProcessor: MstPayProcessor? = null

    /**
     * Starts at Refresh, so the first collector of the MST events receives Refresh.
     */
    private val mstEvents: MutableStateFlow<PaymentUiState> = MutableStateFlow(PaymentUiState.Refresh)

    private val paymentStepState = MutableStateFlow(PaymentTabState())
    private val paymentFlow: MutableStateFlow<LastCalledPayment?> =
        MutableStateFlow(null)

    val paymentState: StateFlow<LastCalledPayment?> = paymentFlow.asStateFlow()

    private val countDownFlow = MutableStateFlow(0)
    val countDownState = countDownFlow.asStateFlow()

    private val isLoading: SharedFlow<Boolean> = MutableSharedFlow()

    private var countDownJob: Job? = null

    /**
     * Null means MST support has not been determined yet, as distinct from false.
     */
    private val _isMstSupportedFlow = MutableStateFlow<Boolean?>(null)


    /**
     * The value is emitted from a launched coroutine, so countDownState may not show it yet when
     * this returns. Emitting the current value again does not notify collectors.
     */
    fun updateMstCountDown(time: Int) = viewModelScope.launch {
        countDownFlow.emit(time)
    }

    /**
     * Any exception thrown by fetchPaymentOptions ends in onFailure; the callbacks run inside
     * viewModelScope, so none fire after the ViewModel is cleared.
     */
    fun agreeOpenBanking(onSuccess: () -> Unit, onFailure: () -> Unit) = viewModelScope.launch {
        runCatching { fetchPaymentOptions() }
            .onSuccess { onSuccess() }
            .onFailure { onFailure() }
    }

    fun getMstSupportState(): SharedFlow<Boolean> = isLoading

    suspend fun updateMstSupportStatus() {
        val isSupported = mstPaymentLib.checkAvailability(context)
        updateMstSupport(isSupported)
    }

    fun agreeSelbeLor(
        partner: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        onMaintenance: () -> Unit
    ) = viewModelScope.launch {
        // Only a maintenance PayApiException or a ServerCustomErrorException leads to
        // onMaintenance; every other failure, including a PayApiException that is not maintenance,
        // goes to onFailure.
        runCatching { fetchPartnerInfo(partner) }
            .onSuccess { onSuccess() }
            .onFailure { error ->
                // Maintenance and server-defined errors go through the exception handler of the last payment
                when (error) {
                    is PayApiException if error.isMaintenance -> {
                        onMaintenance()
                        // onMaintenance has already run here, so callers get it even when no last
                        // payment is recorded; only the shared exception handling is skipped in
                        // that case.
                        val value = paymentState.value ?: return@launch
                        payExceptionUiHandler.handleException(
                            viewModel = this@PaymentViewModel,
                            serviceType = value.getServiceType(),
                            step = this@PaymentViewModel.paymentStepState,
                            apiException = error,
                            bankName = value.partnerName,
                            account = value.getBankAccount(),
                            card = value.getCard()
                        )
                    }

                    is ServerCustomErrorException -> {
                        // Unlike the branch above, this fires for any ServerCustomErrorException,
                        // with no maintenance check.
                        onMaintenance()
                        val value = paymentState.value ?: return@launch
                        payExceptionUiHandler.handleException(
                            viewModel = this@PaymentViewModel,
                            serviceType = value.getServiceType(),
                            step = this@PaymentViewModel.paymentStepState,
                            apiException = error,
                            bankName = value.partnerName,
                            account = value.getBankAccount(),
                            card = value.getCard()
                        )
                    }

                    else -> onFailure()
                }
            }
    }

    suspend fun isMstSupportedRemotely(): Boolean {
        return TransportSdk.getProxy().requestSupport()
    }

    fun showToast(shouldShowToast: Boolean) {
        payPointRefresher.showToast(viewModelScope, shouldShowToast)
    }

    fun handleMstPayment(naverPayPaymentsMst: NaverPayPaymentsMst) {
        mstPayProcessor?.bind(
            viewModel = this,
            mstEvents = mstEvents,
            naverPayPaymentsMst = naverPayPaymentsMst
        )
    }

    val isMstSupported: StateFlow<Boolean?> = _isMstSupportedFlow.asStateFlow()


    fun cancelCountDown() {
        // Nulling the reference makes a repeated call a no-op and lets a new countdown job be
        // stored cleanly.
        countDownJob?.cancel()
        countDownJob = null
    }

    suspend fun isMstSupportedCached(): Boolean {
        return TransportSdk.getProxy().requestCachedSupport()
    }

    fun clearPendingRequests(){
        payPointRefresher.clearPendingRequests(viewModelScope)
    }
}
