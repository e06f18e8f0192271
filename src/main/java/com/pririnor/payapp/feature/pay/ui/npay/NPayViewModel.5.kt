package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.model.LoadState
import app.payment.model.NPayCard
import app.payment.model.NPayFamilyPaymentInfo
import app.payment.model.NPayMeansOfPayment
import app.payment.model.NPayOfflineCommonDomesticRequest
import app.payment.model.NearbyMerchantList
import paymodel.takeIfNotEmpty
import app.wear.auth.WearEvent
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState2
import com.pririnor.payapp.feature.pay.core.domain.entity.LastUsedNPayCard
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayDomesticQRCodeUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentPaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.paystate.NPayFamilyPaymentStateManager
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.RightAwayPaymentHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import exception.PayApiExceptionHandler
import logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NPayViewModel @Inject constructor(
    private val domesticQrCodeUseCase: GetNPayDomesticQRCodeUseCase,
    private val recentPaymentHistoryUseCase: GetRecentPaymentHistoryUseCase,
    private val paymentEventBus: PaymentEventBus,
    private val paymentSupport: PaymentAccountCoordinator,
    private val errorReporter: PayApiExceptionHandler,
    private val familyPaymentStateManager: NPayFamilyPaymentStateManager,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
) : ViewModel(), RightAwayPaymentHandler {
    private var isPaymentInProgress = false

    private var job: Job? = null

    private var isAppLockMode = false

    private var isPublicLockMode = false

    private val mutableUiState: MutableStateFlow<NPayDialogState> = MutableStateFlow(NPayDialogState.Reset)
    val uiState: StateFlow<NPayDialogState> = mutableUiState.asStateFlow()
    private val eventFlow: MutableStateFlow<PayUiState> = MutableStateFlow(PayUiState.Loading)
    private val mutableMeansOfPayment = MutableLiveData<NPayMeansOfPayment>()
    val meansOfPaymentState: LiveData<NPayMeansOfPayment> = mutableMeansOfPayment
    val cardListState: StateFlow<CardListState2>
    val isProcessing: StateFlow<Boolean>
    val cards: StateFlow<List<NPayCardDetail>>
    val nearbyMerchants: StateFlow<LoadState<NearbyMerchantList>>
    val badgeCount: StateFlow<Int>
    private val mutableMessage = MutableStateFlow("")
    val message: StateFlow<String> = mutableMessage.asStateFlow()
    private val mutableIsRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = mutableIsRefreshing.asStateFlow()
    private val mutableForceRefresh = MutableStateFlow(false)
    val forceRefreshState: StateFlow<Boolean> = mutableForceRefresh.asStateFlow()

    fun postSignature(
        card: NPayCard,
        newSignature: String,
        onSuccess: (String) -> Unit,
        onAlreadySignatureRegistered: () -> Unit,
        onFail: (Throwable) -> Unit,
    ): Job = viewModelScope.launch {
        // Any throwable from registration is routed to the callbacks below and never escapes the
        // launched job.
        runCatching {
            registerSignature(newSignature)
        }.onSuccess {
            // The signature is stored only after registration succeeds, and the wear sync request
            // follows so the watch reads the new value.
            familyPaymentStateManager.setSignature(newSignature)
            handheldWearEventBus.produceEvent(this, WearEvent.Request.SyncSignature)
            onSuccess(newSignature)
        }.onFailure { th ->
            Logger.e(th.stackTraceToString())
            // Only a PayApiException reporting an already-registered signature is recovered from;
            // any other failure goes straight to onFail.
            if (th !is PayApiException || !th.hasAlreadySignatureRegistered()) {
                onFail(th)
                return@launch
            }
            // On the already-registered path the cid fetched for the card is stored as the
            // signature. If that fetch gives null or empty, the original registration error is
            // reported instead.
            val cid = fetchCid(card.cid)
            if (!cid.isNullOrEmpty()) {
                familyPaymentStateManager.setSignature(cid)
                onAlreadySignatureRegistered()
            } else {
                onFail(th)
            }
        }
    }

    fun reissueCodes(card: NPayCard?, referer: String) {
        // The suffix marks code issues that came through reissueCodes.
        issueCodes(card = card, referer = referer + ". reissueCodes()")
    }

    fun getCardAt(cardIndex: Int): NPayCardDetail? {
        // An out-of-range or negative index returns null.
        return cardListState.value.getCardList().getOrNull(cardIndex)
    }

    fun findCard(cid: String?): NPayCard? {
        // While the card list is in error, no card is returned, even for a known cid or a saved
        // last-used card.
        if (cardListState.value is CardListState2.CardListError) {
            return null
        }
        if (cid != null) {
            return takeIfNotEmpty(findCardByCid(cid))
        }
        // A null cid means no card was asked for, so the last-used card with its default applies.
        return paymentPreferencesRepository.getLastUsedCardWithDefault()
    }

    fun retryPaymentReceipt(paymentId: String): Job {
        return viewModelScope.launch {
            // The screen event is forced to Completed before the payment is requested again.
            if (eventFlow.value != PayUiState.Completed) {
                eventFlow.value = PayUiState.Completed
            }
            // With no means of payment posted yet, the retry does nothing.
            mutableMeansOfPayment.value?.run {
                // An index outside the card list gives a null card, which is still passed to
                // requestNPayPayment.
                val card = cardListState.value.getCardList().getOrNull(getCardIndexValue())
                requestNPayPayment(paymentId, card)
            }
        }
    }

    fun setAppLockMode(appLockMode: Boolean) {
        isAppLockMode = appLockMode
    }

    fun setUiState(uiState: NPayDialogState) {
        mutableUiState.value = uiState
    }

    fun clearScreenEvent() {
        // Loading is also the initial value, so this returns the screen event to its starting
        // state.
        eventFlow.value = PayUiState.Loading
    }

    fun getLastUsedCard(cardIndex: Int): LastUsedNPayCard? {
        // The empty placeholder card has no last-used entry
        return cardListState.value.getCardList().getOrNull(cardIndex)
            ?.takeIf { it != NPayCardDetail.Empty }
            ?.toLastUsedCard()
    }

    fun setPublicLockMode(publicLockMode: Boolean) {
        isPublicLockMode = publicLockMode
    }

    fun showCardListFragmentInFlexWidget(show: Boolean) {
        viewModelScope.launch {
            cardListVisible.emit(show)
        }
    }

    private suspend fun fetchNPayQrCode(nPayQrRequest: NPayOfflineCommonDomesticRequest): NPayFamilyPaymentInfo {
        return domesticQrCodeUseCase.execute(nPayQrRequest)
    }
}
