package com.pririnor.payapp.feature.pay.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.performance.PerformanceTraceManager
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.LastCalledPayment
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetEstimatedCurrencyUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.mst.MstAvailabilityChecker
import apiroute2.ApiRouterFacade
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import logging.Logger
import exception.PayExceptionUiHandler
import app.payment.model.NPayCard
import app.payment.model.PayRuntimeMarker
import app.payment.overseas.PaymentUiState
import region.Country
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val performanceTraceManager: PerformanceTraceManager,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val ezlTransportChecker: PayExceptionUiHandler,
    private val appBaseApiRouterAccessor: ApiRouterFacade,
    private val getEstimatedCurrencyUseCase: GetEstimatedCurrencyUseCase,
) : ViewModel(), RightAwayPaymentHandler {

    /**
     * This starts as Idle and holds only the latest payment UI state.
     */
    private val mstEvents = MutableStateFlow<PaymentUiState>(PaymentUiState.Idle)

    val paymentResultState: StateFlow<PaymentUiState> = mstEvents.asStateFlow()

    // 마지막 결제수단, 서비스
    private val paymentState: StateFlow<LastCalledPayment?> = MutableStateFlow(null)
    fun getPaymentState() = paymentState

    private val countState: StateFlow<Int> = MutableStateFlow(0)
    private val messageState: StateFlow<String> = MutableStateFlow("")

    // Payment-level API
    fun routePayment(
        paymentServiceType: PaymentServiceType,
        bankAccount: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard?,
        @PayRuntimeMarker partner: String,
        referrer: String,
    ) {
        // The when covers each PaymentServiceType, and each one goes to its own launch path.
        when (paymentServiceType) {
             PaymentServiceType.DOMESTIC_QRCODE -> launchPayment(bankAccount, nPayCard, referrer = referrer)
             PaymentServiceType.OVERSEAS_CODES -> launchOverseasPayment(partner, bankAccount, referrer = referrer)
             PaymentServiceType.MST -> launchPaymentDeferred(bankAccount, nPayCard, referrer = referrer)
        }
    }

    fun retryLastPayment(referrer: String){
        // Nothing happens when no payment has been recorded yet.
        val lastPayment = paymentState.value ?: return
        routePayment(lastPayment.serviceName, lastPayment.bankAccount, lastPayment.nPayCard, lastPayment.partnerName, referrer)
    }

    /**
     * This returns the launched Job, so callers can wait for it or cancel it.
     */
    fun restartPaymentSequenceByLastCalledPayment(nPayCard: NPayCard, referrer: String) = viewModelScope.launch{
        showNPayCard(nPayCard, referrer)
    }

    fun retryWithBankAccount(bankAccount: WelriTecPaymentsBankAccount, referrer: String) {
        val lastPayment = paymentState.value ?: return
        // The service and partner come from the last payment, and only the bank account is
        // replaced.
        initiatePayment(lastPayment.serviceName, bankAccount, partner = lastPayment.partnerName, referrer = referrer)
    }

    fun retryWithCard(nPayCard: NPayCard, referrer: String) {
        val lastPayment = paymentState.value ?: return
        // The service and partner come from the last payment, and only the card is replaced.
        initiatePayment(lastPayment.serviceName, nPayCard = nPayCard, partner = lastPayment.partnerName, referrer = referrer)
    }

    fun getCurrentPayment(): NPayCardDetail = paymentInMemoryRepository.findLastUsedNPayCard()

    fun getPaymentCountState() = countState
    fun getMessageState() = messageState

    suspend fun requestPaymentReceipt(
        paymentId: String,
        nPayCard: NPayCard,
        paymentServiceType: PaymentServiceType,
        partner: String,
        country: Country,
        bankAccount: WelriTecPaymentsBankAccount?,
    ) {
        // The payment id is stored before the receipt call, so it is kept even when the call
        // fails.
        paymentInMemoryRepository.setPaymentId(paymentId)

        runCatching {
            postFamilyReceipt(paymentId)
        }.onSuccess { paymentReceipt ->
            paymentInMemoryRepository.setEventPageUrl(paymentReceipt.eventPageUrl)

            // This is emitted only after the event page URL is stored, so observers reacting to
            // Finished can already read it.
            mstEvents.emit(
                PaymentUiState.Finished(
                    paymentServiceType,
                    paymentReceipt,
                    partner,
                    country,
                    bankAccount,
                    nPayCard,
                ),
            )

            Logger.log(
                "NPay Success. nPayCard: $nPayCard, paymentId: $paymentId, amount: ${paymentReceipt.amountTextField}",
            )
        }.onFailure { throwable ->
            ezlTransportChecker.handleException(
                viewModel = this,
                serviceType = PaymentServiceType.DOMESTIC_QRCODE,
                mstEvents,
                throwable,
                partner,
                bankAccount,
                nPayCard,
            )
        }
    }

    fun retryPaymentReceipt(
        paymentId: String,
        paymentServiceType: PaymentServiceType,
        nPayCard: NPayCard,
        partner: String,
        country: Country,
        bankAccount: WelriTecPaymentsBankAccount?,
    ) = viewModelScope.launch {
        // Processing is emitted only when the state is not already Processing, so an existing
        // Processing state and its service type are left as they are.
        if (mstEvents.value !is PaymentUiState.Processing) {
            mstEvents.emit(
                PaymentUiState.Processing(paymentServiceType),
            )
        }

        requestPaymentReceipt(
            paymentId,
            nPayCard,
            paymentServiceType,
            partner,
            country,
            bankAccount,
        )
    }


    fun getOverseasSharingConsentUrl(): String =
        PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, PayStaticUrl.OVERSEAS_GLN_OVERSEAS_SHARING_CONSENT)

    fun getProvidingPersonalInfoUrl() =
        PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, type = PayStaticUrl.OVERSEAS_GLN_PROVIDING_PERSONAL_INFO)

    fun getPersonalInfoConsentUrl() =
        PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, type = PayStaticUrl.OVERSEAS_GLN_PERSONAL_INFO_COLLECTION_CONSENT)

    // ========== MST Payment ==========
    private val lazyMstPayment: Lazy<MstAvailabilityChecker> = lazy {
        MstAvailabilityChecker(
            onPaymentResult = { result ->
                viewModelScope.launch {
                    // Results are handled in viewModelScope, so handling stops once the ViewModel
                    // is cleared.
                    when (result) {
                        is RawMstAvailabilityState.Failure -> mstEvents.emit(PaymentUiState.Failed(result.throwable))
                        is RawMstAvailabilityState.Success -> {
                            when (result.code) {
                                // Only the SUCCESS code goes on to the receipt request. Any other
                                // code is ignored and leaves the UI state unchanged.
                                RawMstAvailabilityReason.SUCCESS -> requestPaymentReceipt(
                                    paymentId = result.paymentId,
                                    nPayCard = result.cardNumber,
                                    paymentServiceType = PaymentServiceType.MST,
                                    partner = result.mchName,
                                    country = result.country,
                                    bankAccount = result.bankAccount,
                                )

                                else -> {}
                            }
                        }
                    }
                }
            },
        )
    }

    val mstPayment get() = lazyMstPayment.value
}
