package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiroute2.ApiRouterFacade
import appinfo.AppInfo
import ai.ezl.card.EzlCardInfo
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.core.util.withMinimumExecutionTime
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState2
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayDomesticQRCodeUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayNearbyMerchantListUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayRecentPointBenefitsUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentPaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayCpmPaymentStateUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawOneMoreUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPaySignatureUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostOpenBankingAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase
import com.pririnor.payapp.feature.pay.core.paystate.NPayFamilyPaymentStateManager
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.RightAwayPaymentHandler
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager
import dagger.hilt.android.lifecycle.HiltViewModel
import exception.PayApiExceptionHandler
import app.event.PaymentEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger
import app.payment.model.GetNPayCardListRequest
import app.payment.model.LoadState
import app.payment.model.NPayCard
import app.payment.model.NPayMeansOfPayment
import app.payment.model.NearbyMerchantList
import app.payment.model.RecentPointBenefits
import app.telephony.sim.SimSubscriptionProvider
import app.welritec.res.TransportSdk
import app.util.ContextVibrator
import widget.RemoteViewRefreshable

/**
 * Drives the NPay payment screen and also handles right-away payment through
 * RightAwayPaymentHandler.
 */
@HiltViewModel
class NPayViewModel @Inject constructor(
    private val getNPayDomesticQRCodeUseCase: GetNPayDomesticQRCodeUseCase,
    private val postNPayAgreementUseCase: PostNPayAgreementUseCase,
    private val getAllBankAccountUseCase: GetAllBankAccountUseCase,
    private val getAllNPayCardUseCase: GetAllNPayCardUseCase,
    private val postNPayCpmPaymentStateUseCase: PostNPayCpmPaymentStateUseCase,
    private val postNPayFamilyReceiptUseCase: PostNPayFamilyReceiptUseCase,
    private val postOpenBankingAgreementUseCase: PostOpenBankingAgreementUseCase,
    private val postNPaySignatureUseCase: PostNPaySignatureUseCase,
    private val postRightAwayPayStateUseCase: PostRightAwayPayStateUseCase,
    private val postNPayPointDrawUseCase: PostNPayPointDrawUseCase,
    private val postNPayPointDrawOneMoreUseCase: PostNPayPointDrawOneMoreUseCase,
    private val getRecentPaymentHistoryUseCase: GetRecentPaymentHistoryUseCase,
    private val getNPayRecentPointBenefitsUseCase: GetNPayRecentPointBenefitsUseCase,
    private val getNPayNearbyMerchantListUseCase: GetNPayNearbyMerchantListUseCase,
    private val payPointRefresher: PayPointRefresher,
    private val handheldWearEventBus: HandheldWearEventBus,
    private val paymentEventBus: PaymentEventBus,
    private val paymentAccountCoordinator: PaymentAccountCoordinator,
    private val contextVibrator: ContextVibrator,
    private val payApiExceptionHandler: PayApiExceptionHandler,
    private val nPayFamilyPaymentStateManager: NPayFamilyPaymentStateManager,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
    private val apiRouterFacade: ApiRouterFacade,
    private val remoteViewRefreshable: RemoteViewRefreshable,
    private val appInfo: AppInfo,
    private val simSubscriptionProvider: SimSubscriptionProvider,
) : ViewModel(), RightAwayPaymentHandler {

    private var isInitialized = false

    private var pendingJob: Job? = null

    private var isWaitingForPayment = false

    // Starts as Loading until a result or an error replaces it.
    private val _eventFlow = MutableStateFlow<PayUiState>(PayUiState.Loading)

    private val _meansOfPayment: MutableLiveData<NPayMeansOfPayment>

    val meansOfPayment: LiveData<NPayMeansOfPayment>

    private val agreementStatus: MutableStateFlow<CardListState2>

    private val _cardListVisible: MutableStateFlow<Boolean>

    val cardListVisible: StateFlow<Boolean>

    private val _qrCode: MutableStateFlow<String>

    private val _nearbyMerchantList: MutableStateFlow<LoadState<NearbyMerchantList>>

    private val _recentPointBenefits: MutableStateFlow<LoadState<RecentPointBenefits>>

    private val _selectedCardIndex: MutableStateFlow<Int>

    private val _selectedCardId: MutableStateFlow<String>

    val isLoading: StateFlow<Boolean>

    private val _paymentCompleted: MutableSharedFlow<Boolean>

    val paymentCompleted: SharedFlow<Boolean>

    private val _isRefreshing: MutableStateFlow<Boolean>

    // Calls instance() on each access instead of keeping a reference in this view model.
    private val cryptoManager: WelriTecPaymentsCryptoManager
        get() =
            WelriTecPaymentsCryptoManager.instance()

    // Asks the transport SDK each time, so callers get current card info rather than a cached
    // copy.
    private suspend fun getEzlCardInfo(): EzlCardInfo = TransportSdk.cardManager().getCardInfo()

    private fun isNPayAgreed(nPayCard: NPayCard?): Boolean {
        // Counts as agreed when there is no card, when the card list has not been received, or
        // when the received list is shown; only a received but hidden list counts as not agreed.
        return nPayCard == null || agreementStatus.value !is CardListState2.CardListReceived || cardListVisible.value
    }

    private suspend fun refreshSignature(cid: String): String? {
        // Any exception from the card fetch ends as null instead of propagating.
        return runCatching {
            fetchNPayCards(GetNPayCardListRequest(cid, "NPayViewModel.refreshSignature()")).signature
        }.getOrNull()
    }

    private suspend fun requestPaymentReceipt(paymentId: String, nPayCard: NPayCard? = null) {
        // The id is stored before the request, so it stays recorded even if the receipt call
        // fails.
        paymentInMemoryRepository.setPaymentId(paymentId)
        val result = runCatching {
            // Keeps the payment animation visible for at least one second.
            withMinimumExecutionTime(1000L) {
                postNPayCpmPaymentStateUseCase(paymentId)
            }
        }
        result.onSuccess { receipt ->
            _eventFlow.value = PayUiState.Finished(
                paymentReceipt = receipt,
                nPayCard = nPayCard
            )
            Logger.d("NPay Success. nPayCard: $nPayCard, paymentId: $paymentId, amount: ${receipt.amountTextField}")
            // Emitted in viewModelScope, so it is tied to this view model's lifetime.
            paymentEventBus.produceEvent(
                viewModelScope,
                PaymentEvent.PaymentFinished
            )
            // Saved only after a successful receipt; a failure leaves the previous value in place.
            paymentInMemoryRepository.setEventPageUrl(receipt.eventPageUrlValue)
        }.onFailure {
            // The handler gets the state flow itself, so it decides which error state the screen
            // shows.
            payApiExceptionHandler.handlePaymentError(_eventFlow, it)
        }

        // Runs on both success and failure, so every receipt attempt ends with a vibration.
        contextVibrator.vibrate()
    }

    // Returns Nothing, so code after a call is unreachable. It uses the same first argument as
    // throwSignatureEmptyError; only the fourth argument differs.
    private fun throwCardDeletedError(): Nothing {
        throw PayApiException(
            "getAllNPayCreditCard",
            "",
            "",
            "AppResultCardDeleted",
            "",
        )
    }

    // Same form as throwCardDeletedError, with a different fourth argument, so the two errors can
    // be told apart.
    private fun throwSignatureEmptyError(): Nothing {
        throw PayApiException(
            "getAllNPayCreditCard",
            "",
            "",
            "AppResultCodeSignatureIsEmpty",
            "",
        )
    }
}
