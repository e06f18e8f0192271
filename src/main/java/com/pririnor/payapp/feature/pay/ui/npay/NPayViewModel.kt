/*
 * Runs the payment-code screen. It loads the card list and bank accounts through use cases,
 * authenticates the phone, issues a QR payment code for a card or for the point balance, and hands
 * the code to NPayFamilyPaymentStateManager, whose state callbacks lead to a receipt request.
 * Nearly every selection, retry, back-key and watch event reduces to initNPay with a different
 * card, account and referer string, and initNPay disposes the running job and state manager before
 * it starts again. The private getters _eventFlow, mutableEvents, payUiState and paymentSheetFlow,
 * and the internal paymentSupport, all return eventFlow2, so every screen event lands on that one
 * flow. Card lookups by index or cid read agreementStatus, which holds nothing useful until
 * updateCardList has run.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.devsettings.DevSettingProvider
import app.info.AppInfo2
import app.telephony.sim.SimSubscriptionProvider
import app.util.ContextVibrator
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState2
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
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
import remoteview.RemoteViewRefreshable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import exception.PayApiExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import welritec.payments.model.WelriTecPaymentsBankAccountList
import merchant.MerchantFilter
import app.validator.ApiRouterQualifier
import app.payment.model.GetNPayCardListRequest
import app.payment.model.LoadState
import app.payment.model.NPayCardList
import app.payment.model.NPayTransportStatus
import app.payment.model.NearbyMerchantList
import app.payment.model.OpenBankingAgreement
import app.payment.model.NPayMeansOfPayment
import app.payment.model.RightAwayPaymentRequest
import androidx.lifecycle.viewModelScope
import ai.ezl.card.EzlCardInfo
import com.pririnor.payapp.core.util.withMinimumExecutionTime
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager
import app.event.PaymentEvent
import logging.Logger
import app.payment.model.NPayCard
import app.payment.model.RecentPointBenefits
import app.welritec.res.TransportSdk
import android.view.View
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import kotlinx.coroutines.launch
import app.payment.model.NPayAgreement
import app.payment.model.PaymentReceipt
import selbelor.model.NPayFamilyReceiptRequest
import app.payment.model.NearbyMerchantEntity
import app.wear.auth.WearEvent
import com.pririnor.payapp.feature.pay.core.domain.entity.TransportHceStatus
import com.pririnor.welritec.payments.transport.exception.EzlNeedToCheckCardStatusException
import app.payment.model.NPayFamilyPaymentInfo
import app.payment.model.NPayOfflineCommonDomesticRequest
import app.payment.model.takeIfNotEmpty
import com.pririnor.payapp.feature.pay.core.domain.entity.LastUsedNPayCard
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayRecentPaymentHistory
import app.payment.model.NPayNearbyMerchantRequest
import com.pririnor.payapp.feature.pay.core.util.BankAccountSelectionUtil
import com.pririnor.payapp.feature.pay.ui.util.PaymentPhoneAuthUtil
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import app.payment.model.NPayQrResult
import app.payment.model.NPayNearbyMerchantRequest as NearbyMerchantRequest
import country.Country
import com.pririnor.payapp.feature.pay.core.domain.entity.CardType
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayPaymentType
import com.pririnor.payapp.feature.pay.core.domain.exception.CardUnavailableStatusException
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import kotlinx.coroutines.yield
import app.payment.model.NPayFamilyPaymentState

/**
 * Hilt supplies every dependency. The use cases wrap the server calls, the two event buses carry
 * events to the watch and to other payment screens, and the in-memory and preferences repositories
 * hold the signature, point detail, bank accounts and last used card that several methods below
 * read and write.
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
    private val getNPayRecentPaymentHistoryUseCase: GetRecentPaymentHistoryUseCase,
    private val getNPayRecentPointBenefitsUseCase: GetNPayRecentPointBenefitsUseCase,
    private val getNPayNearbyMerchantListUseCase: GetNPayNearbyMerchantListUseCase,
    private val payPointRefresher: PayPointRefresher,
    private val wearEventBus: HandheldWearEventBus,
    private val paymentEventBus: PaymentEventBus,
    private val bankAccountCache: PaymentAccountCoordinator,
    private val vibrationWrapper: ContextVibrator,
    private val payApiExceptionHandler: PayApiExceptionHandler,
    private val stateManager: NPayFamilyPaymentStateManager,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
    @ApiRouterQualifier private val apiRouterAccessor: ApiRouterFacade,
    private val remoteViewRefreshable: RemoteViewRefreshable,
    private val devSettingProvider: DevSettingProvider,
    private val coreAppConfig: AppInfo2,
    private val simSubscriptionManager: SimSubscriptionProvider,
) : ViewModel(), RightAwayPaymentHandler {

    // When true, initNPay returns at once, so no new code is issued and the current job is not
    // disposed. Only setAppLockMode writes it.
    private var appLockMode = false


    private var isPaymentInProgress = false
    // Read by initNPay, which skips all work while it is true, and by updateCardList's failure
    // branch, which then emits a CardListError with false and leaves skipNavState alone.
    private var isPointSyncPending = false
    // The coroutine of the latest initNPay run. dispose cancels it and sets it to null, and
    // isNPayInitialized reports whether it is non-null.
    private var job: Job? = null

    // FE화면 상태
    private val mutableUiState = MutableStateFlow<NPayDialogState>(NPayDialogState.Dismissed)
    // Dialog state of the card list. setUiState(NPayDialogState) writes it, and handleBackKey only
    // acts on it while it is not Dismissed (unless the skip flag is passed).
    val uiState2: StateFlow<NPayDialogState> = mutableUiState.asStateFlow()

    // The single screen-event flow behind several aliases below. It starts at Loading, and
    // clearScreenEvent puts it back there.
    private val eventFlow2 = MutableStateFlow<PayUiState>(PayUiState.Loading)
    val events: StateFlow<PayUiState> = eventFlow2.asStateFlow()

    private val mutableSelectedCard = MutableLiveData<NPayMeansOfPayment?>()
    val selectedCard: LiveData<NPayMeansOfPayment?> = mutableSelectedCard
    // Holds the card list state: CardListInit until updateCardList emits CardListReceived, with
    // the point card at index 0, or CardListError. isNPayAgreed and hasSignature treat every state
    // other than CardListReceived as passing.
    private val agreementStatus = MutableStateFlow<CardListState2>(CardListState2.CardListInit)
    val cardListState: StateFlow<CardListState2> = agreementStatus.asStateFlow()

    // Whether the flex widget shows the card list fragment. Only showCardListFragmentInFlexWidget
    // writes it.
    private val loadingState = MutableStateFlow(false)
    val cardListVisible: StateFlow<Boolean> = loadingState.asStateFlow()
    // Exposed both as message and as noticeMessage.
    private val messageFlow = MutableStateFlow("")
    val message: StateFlow<String> = messageFlow.asStateFlow()
    private val bankAccountsFlow = MutableStateFlow<List<NPayCardDetail>>(emptyList())
    val bankAccounts: StateFlow<List<NPayCardDetail>> = bankAccountsFlow.asStateFlow()

    // Load state of the transport card check. updateTransportState moves it through Loading to
    // Success or Failure, and every state carries a fallback status, starting from DEFAULT.
    private val benefitResultFlow =
        MutableStateFlow<LoadState<NPayTransportStatus>>(
            LoadState.Init(
                NPayTransportStatus.DEFAULT
            )
        )
    val benefitResult: StateFlow<LoadState<NPayTransportStatus>> = benefitResultFlow.asStateFlow()

    // Load state of the nearby merchant list, written only through the loadStateFlow alias in
    // updateNearbyMerchantList.
    private val bankAccountsState =
        MutableStateFlow<LoadState<NearbyMerchantList>>(
            LoadState.Init(
                NearbyMerchantList.NPayNearbyDefaultLocationMerchantList()
            )
        )
    val bankAccountsStateReadOnly: StateFlow<LoadState<NearbyMerchantList>> = bankAccountsState.asStateFlow()

    // Merchant filter exposed as bannerState. It is written by the setUiState overload that takes
    // a MerchantFilter, which Kotlin picks by argument type.
    private val uiState = MutableStateFlow<MerchantFilter>(MerchantFilter.Idle)
    val bannerState: StateFlow<MerchantFilter> = uiState.asStateFlow()
    // setScrollState stores its scroll value here, and the value is exposed as badgeCount.
    private val badgeCountFlow = MutableStateFlow<Int>(0)
    val badgeCount: StateFlow<Int> = badgeCountFlow.asStateFlow()

    // The last accessed card cid, exposed as message2 and lastAccessedCid. It starts at "point",
    // and updateCardList resets it to "point" when that cid is missing from the loaded list.
    private val lastAccessedCidState = MutableStateFlow("point")
    val message2: StateFlow<String> = lastAccessedCidState.asStateFlow()

    // Holds the card-payment agreement flag. updateCardList copies isCardPayAgreement into it,
    // updateOpenBankingAgreementState sets it directly, and isNPayAgreed reads it. Exposed as
    // isProcessingFlow.
    private val isRefreshingFlow = MutableStateFlow(false)
    val isProcessingFlow: StateFlow<Boolean> = isRefreshingFlow.asStateFlow()

    // A SharedFlow without replay, so a collector only sees values emitted while it is subscribed.
    private val eventSharedFlow = MutableSharedFlow<Boolean>()
    val eventFlow: SharedFlow<Boolean> = eventSharedFlow.asSharedFlow()

    // Starts true, and is exposed both as isCardEnabled and through getSkipNavFlow.
    private val forceRefreshState = MutableStateFlow<Boolean>(true)
    val isCardEnabled: StateFlow<Boolean> = forceRefreshState.asStateFlow()

    // Registers a new signature on the server. It is reached through registerSignature from the
    // public postSignature overload.
    private suspend fun postSignature(signature: String) {
        postNPaySignatureUseCase.execute(signature)
    }

    private suspend fun postOpenBankingAgreement(): OpenBankingAgreement =
        postOpenBankingAgreementUseCase.execute()

    private suspend fun postRightAwayPayState(rightAwayPaymentRequest: RightAwayPaymentRequest) {
        postRightAwayPayStateUseCase.execute(rightAwayPaymentRequest)
    }

    // getQrCode calls this directly, so a failure aborts code issuing, while getAllBankAccountList
    // goes through fetchBankAccounts and swaps a failure for SUCCESS_AGREED.
    private suspend fun getAllBankAccounts(): WelriTecPaymentsBankAccountList =
        getAllBankAccountUseCase.execute()

    private suspend fun getAllNPayCards(request: GetNPayCardListRequest): NPayCardList =
        getAllNPayCardUseCase.execute(request)

    private var isInitialized = false

    private var pendingJob: Job? = null

    private var isWaitingForPayment = false

    // Another name for eventFlow2, used by requestPaymentReceipt.
    private val _eventFlow get() = eventFlow2

    // Calls getInstance on every access. The manager is handed to phone authentication in
    // getQrCode and to the error handler in initNPay.
    private val cryptoManager: WelriTecPaymentsCryptoManager
        get() =
            WelriTecPaymentsCryptoManager.getInstance()

    /**
     * Drives the NPay payment screen and also handles right-away payment through
     * RightAwayPaymentHandler.
     */
    // Asks the transport SDK each time, so callers get current card info rather than a cached
    // copy.
    private suspend fun getEzlCardInfo(): EzlCardInfo = TransportSdk.proxy.getEzlCardInfo() ?: EzlCardInfo.EMPTY

    // Example: with a card given, the list received and isRefreshingFlow false, this returns
    // false, and validateCardAgreement throws NotExistOfflineMember.
    private fun isNPayAgreed(nPayCard: NPayCard?): Boolean {
        // Counts as agreed when there is no card, when the card list has not been received, or
        // when the received list carries the card-payment agreement.
        return nPayCard == null || agreementStatus.value !is CardListState2.CardListReceived || isRefreshingFlow.value
    }

    // Loads the card list for one cid and returns its signature image. Any failure becomes null,
    // which postSignature treats the same as an empty signature.
    private suspend fun refreshSignature(cid: String): String? {
        return runCatching {
            fetchNPayCards(GetNPayCardListRequest(cid, "NPayViewModel.refreshSignature()")).signatureImage
        }.getOrNull()
    }

    // Called through requestNPayPayment from retryPaymentReceipt. On success it publishes Finished
    // with the receipt and card, tells other screens through PaymentFinished, and stores the
    // receipt's event page URL. On failure the handler turns the error into a screen state.
    private suspend fun requestPaymentReceipt(paymentId: String, nPayCard: NPayCard? = null) {
        // The id is stored before the receipt call, so it is kept even when the call fails.
        paymentInMemoryRepository.setPaymentId(paymentId)
        val result = runCatching {
            // Keeps the payment animation visible for at least one second.
            withMinimumExecutionTime(1000L) {
                postFamilyReceipt(paymentId)
            }
        }
        result.onSuccess { receipt ->
            _eventFlow.value = PayUiState.Finished(
                paymentReceipt = receipt,
                payCard = nPayCard
            )
            Logger.d("NPay Success. nPayCard: $nPayCard, paymentId: $paymentId, amount: ${receipt.amountText}")
            paymentEventBus.produceEvent(
                viewModelScope,
                PaymentEvent.PaymentFinished
            )
            paymentInMemoryRepository.setEventPageUrl(receipt.eventPageUrl)
        }.onFailure {
            payApiExceptionHandler.handlePaymentError(_eventFlow, it)
        }

        // The device vibrates after either outcome, since this line sits outside both branches.
        vibrationWrapper.vibrate()
    }

    // The Nothing return type lets initNPay use this as an abort inside an if. The exception is
    // caught by initNPay's runCatching and handed to the sheet error handler with the
    // AppResultCardDeleted code.
    private fun throwCardDeletedError(): Nothing {
        throw PayApiException(
            "getAllNPayCreditCard",
            "",
            "",
            "AppResultCardDeleted",
            "",
        )
    }

    // Same path as the card-deleted error, with the AppResultCodeSignatureIsEmpty code. initNPay
    // raises it when the card list for the chosen card has an empty signature image.
    private fun throwSignatureEmptyError(): Nothing {
        throw PayApiException(
            "getAllNPayCreditCard",
            "",
            "",
            "AppResultCodeSignatureIsEmpty",
            "",
        )
    }

	private val _uiState = MutableStateFlow<NPayUiState>(NPayUiState.Loading)

	// Another alias of eventFlow2, used by onViewClick and agreeCardPayment.
	private val mutableEvents get() = eventFlow2
	val agreementState: StateFlow<CardListState2> = agreementStatus.asStateFlow()

	// agreeCardPayment is its only writer, and that method only ever emits true.
	private val _isAgreed = MutableStateFlow(false)
	val isAgreed: StateFlow<Boolean> = _isAgreed.asStateFlow()

	// Read straight from the in-memory repository. updateCardList, postSignature and
	// refreshSignature's caller all write that repository's signature.
	val signature: StateFlow<String> = paymentInMemoryRepository.signatureFlow

	private val _cardDetails = MutableStateFlow<List<NPayCardDetail>>(emptyList())
	val cardDetails: StateFlow<List<NPayCardDetail>> = _cardDetails.asStateFlow()

	// A null answer from the SDK counts as false because of the == true comparison.
	private suspend fun isPaymentSdkAvailable(): Boolean = TransportSdk.proxy.checkHceDefault() == true

	// Fails when the agreement call went through but the card still cannot be used for payment.
	private fun validateCardAgreement(card: NPayCard?) {
		// The agreement is checked before the signature, so a card that lacks both fails with
		// NotExistOfflineMember, never with the signature error.
		if (!isCardAgreed(card)) {
			throw PayApiException(
				"postNPayAgreement", "", "", "NotExistOfflineMember",
				"agreement api is success but not agreed."
			)
		}
		if (!hasSignature(card)) {
			throw PayApiException(
				"getAllNPayCreditCard", "", "", "AppResultCodeSignatureIsEmpty",
				"signature is empty."
			)
		}
	}

	// As with isPaymentSdkAvailable, a null answer counts as not issued.
	private suspend fun isPaymentSdkRegistered(): Boolean = TransportSdk.proxy.isEzlTransportIssued() == true

	// A signature is only required when a card is given and the card list is available.
	private fun hasSignature(card: NPayCard?): Boolean {
		// Example: card given, list received and signature "" gives false, and
		// validateCardAgreement throws AppResultCodeSignatureIsEmpty.
		val value = agreementStatus.value
		return card == null || value !is CardListState2.CardListReceived || signature.value.isNotEmpty()
	}

	// agreeCardPayment always passes true.
	private suspend fun requestNPayAgreement(isCardPayment: Boolean): NPayAgreement =
		postNPayAgreementUseCase.execute(isCardPayment)

	// Wraps the payment id in a receipt request tagged with this service's PayMethodService value.
	private suspend fun postFamilyReceipt(paymentId: String): PaymentReceipt =
		postNPayFamilyReceiptUseCase.execute(NPayFamilyReceiptRequest(PayMethodService.NAVER_PAY, paymentId))

	// Forwards a click to the screen as a ViewClicked event on eventFlow2.
	fun onViewClick(view: View) {
		mutableEvents.value = PayUiState.ViewClicked(view)
	}

	// Only the agreement call sits inside runCatching. The success path runs onSuccess, tells the
	// watch, and sets isAgreed. Without a stored signature it emits CardAgreed so the screen can
	// ask for one. Otherwise it issues a code for the card at cardPosition. An exception thrown by
	// onSuccess or by the later steps is not passed to onFail.
	fun agreeCardPayment(
		cid: String,
		cardPosition: Int,
		onSuccess: () -> Unit,
		onFail: (Throwable) -> Unit,
	): Job = viewModelScope.launch {
		runCatching {
			requestNPayAgreement(true)
		}.onSuccess {
			onSuccess()
			wearEventBus.produceEvent(this, WearEvent.Pay.Agreement.CARD)
			_isAgreed.tryEmit(true)
			if (signature.value.isEmpty()) {
				mutableEvents.value = PayUiState.CardAgreed(cid, true)
			} else {
				// When cardPosition is out of range, getCardAt returns null, and initNPay then
				// issues a point payment code with no card.
				selectPaymentMeans(
					card = getCardAt(cardPosition),
					reason = "\uce74\ub4dc \uc0ac\uc6a9 \ub3d9\uc758. agreeCardPayment()"
				)
			}
		}.onFailure {
			Logger.error(it.stackTraceToString())
			onFail(it)
		}
	}

	// The agreement result and any error are dropped; the caller only learns which callback ran.
	fun agreeOpenBanking(onSuccess: () -> Unit, onFailure: () -> Unit): Job = viewModelScope.launch {
		runCatching {
			postOpenBankingAgreement()
		}.onSuccess {
			onSuccess()
		}.onFailure {
			onFailure()
		}
	}

    // On success the screen shows the extra draw result together with the original receipt and
    // card. A failure flagged isNPayPointDrawFailed goes to onFailure with the server's message,
    // and any other failure goes to the shared payment error handler.
    fun postNPayPointDrawOneMore(
        paymentId: String,
        paymentReceipt: PaymentReceipt,
        payCard: NPayCard?,
        onFailure: (message: String) -> Unit,
    ): Job = viewModelScope.launch {
        runCatching {
            postNPayPointDrawOneMoreUseCase.execute(paymentId)
        }.onSuccess {
            payUiState.value = PayUiState.NPayPointDrawOneMore(it, paymentReceipt, payCard)
        }.onFailure {
            Logger.d("NPay Point Draw One More Failed: ${it.stackTraceToString()}")
            if (it is PayApiException && it.isNPayPointDrawFailed) {
                onFailure(it.resultMessage)
            } else {
                payApiExceptionHandler.handlePaymentError(payUiState, it)
            }
        }
    }

    // Never throws a failure of its own (cancellation still propagates).
    // EzlNeedToCheckCardStatusException is mapped as described below, and any other error becomes
    // Failure with DEFAULT as the fallback status.
    suspend fun checkTransportIssued(
        isTransportIssued: Boolean,
        useSkeleton: Boolean = false,
    ): LoadState<NPayTransportStatus> {
        return runCatching {
            checkTransportIssuedInternal(isTransportIssued, useSkeleton)
        }.getOrElse { exception ->
            // A card whose status still has to be checked is reported as issued with an empty HCE status.
            if (exception is EzlNeedToCheckCardStatusException) {
                LoadState.Success(
                    NPayTransportStatus(
                        isIssued = true,
                        isHceDefault = TransportHceStatus.EMPTY,
                        ezlCardInfo = EzlCardInfo.EMPTY,
                    ),
                    useSkeleton,
                )
            } else {
                LoadState.Failure(exception, NPayTransportStatus.DEFAULT, useSkeleton)
            }
        }
    }

    // Example: isTransportIssued false returns Success(DEFAULT) without asking the SDK. If it is
    // true and the HCE check answers false, the result is issued with NOT_DEFAULT plus the SDK's
    // current card info.
    suspend fun checkTransportIssuedInternal(
        isTransportIssued: Boolean,
        useSkeleton: Boolean,
    ): LoadState<NPayTransportStatus> {
        val status = if (!isTransportIssued) {
            NPayTransportStatus.DEFAULT
        } else {
            NPayTransportStatus(
                isIssued = true,
                isHceDefault = if (fetchNPayRegisterStatus()) {
                    TransportHceStatus.DEFAULT
                } else {
                    TransportHceStatus.NOT_DEFAULT
                },
                ezlCardInfo = fetchEzlCardInfo(),
            )
        }
        return LoadState.Success(status, useSkeleton)
    }

    // initNPay calls this before every run, and onCleared, initOtpCode and resetNPayState call it
    // too. It stops the code job and all state-manager work, but it leaves eventFlow2 unchanged.
    fun dispose() {
        job?.cancel()
        job = null
        stateManager.disposeAll()
        Logger.i("nPay is disposed.")
    }

    // An empty cid returns null without reading the list; otherwise this returns the first card in
    // the current list with that cid, or null.
    fun findCardByCid(cid: String): NPayCardDetail? {
        return if (cid.isEmpty()) {
            null
        } else {
            cardListState.value.cardList.find { it.cid == cid }
        }
    }

    // Never throws a load failure: any error is replaced by SUCCESS_AGREED, so callers cannot tell
    // a failed load from that value.
    suspend fun getAllBankAccountList(): WelriTecPaymentsBankAccountList {
        return runCatching {
            fetchBankAccounts()
        }.getOrElse {
            WelriTecPaymentsBankAccountList.SUCCESS_AGREED
        }
    }

    private var isAppLockMode = false

    private var isPublicLockMode = false
    // Holds the means of payment from the last successful initNPay. retryPaymentReceipt reads it,
    // and it is exposed as meansOfPaymentState and navigationLiveData. It is written from
    // viewModelScope, which runs on the main thread, so setting value directly is allowed.
    private val mutableMeansOfPayment = MutableLiveData<NPayMeansOfPayment>()
    val meansOfPaymentState: LiveData<NPayMeansOfPayment> = mutableMeansOfPayment
    private val isProcessing: StateFlow<Boolean> = MutableStateFlow(false)
    private val mutableMessage = MutableStateFlow("")
    private val mutableIsRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = mutableIsRefreshing.asStateFlow()
    private val mutableForceRefresh = MutableStateFlow(false)

    // Registers the signature, then stores it locally and asks the watch to sync before calling
    // onSuccess. On failure, only an already-registered error is recovered from: the server's
    // signature for this card is fetched and stored.
    fun postSignature(
        card: NPayCard,
        newSignature: String,
        onSuccess: (String) -> Unit,
        onAlreadySignatureRegistered: () -> Unit,
        onFail: (Throwable) -> Unit,
    ): Job = viewModelScope.launch {
        runCatching {
            registerSignature(newSignature)
        }.onSuccess {
            paymentInMemoryRepository.setSignature(newSignature)
            wearEventBus.produceEvent(this, WearEvent.Request.SyncSignature)
            onSuccess(newSignature)
        }.onFailure { th ->
            Logger.e(th.stackTraceToString())
            // Any other error, or any non-PayApiException, ends here with onFail and no retry.
            if (th !is PayApiException || !th.hasAlreadySignatureRegistered()) {
                onFail(th)
                return@launch
            }
            // The value held in cid is the signature image from refreshSignature, not a card id.
            val cid = refreshSignature(card.cid)
            if (!cid.isNullOrEmpty()) {
                paymentInMemoryRepository.setSignature(cid)
                onAlreadySignatureRegistered()
            } else {
                // A missing or empty server signature reports the original registration error, not
                // the lookup failure.
                onFail(th)
            }
        }
    }

    // Appends ". reissueCodes()" to the referer, so the initNPay log line shows the path, then
    // issues codes with no bank account.
    fun reissueCodes(card: NPayCard?, referer: String) {
        issueCodes(card = card, referer = referer + ". reissueCodes()")
    }

    // Indexes the list that updateCardList built, where 0 is the point card. An index outside the
    // list, or a list that has not loaded, returns null.
    fun getCardAt(cardIndex: Int): NPayCardDetail? {
        return cardListState.value.getCardList().getOrNull(cardIndex)
    }

    // Returns null while the list is in error. A given cid is looked up in the list and passed
    // through takeIfNotEmpty. A null cid falls back to the last used card from preferences, which
    // getLastUsedCardWithDefault supplies.
    fun findCard(cid: String?): NPayCard? {
        if (cardListState.value is CardListState2.CardListError) {
            return null
        }
        if (cid != null) {
            return findCardByCid(cid).takeIfNotEmpty()
        }
        return paymentPreferencesRepository.getLastUsedCardWithDefault()
    }

    // Moves the screen to Completed, then asks again for the receipt of paymentId, using the card
    // at the stored means' cardIndex.
    fun retryPaymentReceipt(paymentId: String): Job {
        return viewModelScope.launch {
            if (eventFlow2.value != PayUiState.Completed) {
                eventFlow2.value = PayUiState.Completed
            }
            // With no means stored yet, nothing is requested and the screen stays at Completed.
            // For a point payment, cardIndex is -1, so getOrNull gives null and the receipt is
            // requested without a card.
            mutableMeansOfPayment.value?.run {
                val card = cardListState.value.getCardList().getOrNull(cardIndex)
                requestNPayPayment(paymentId, card)
            }
        }
    }

    // While on, initNPay does nothing.
    fun setAppLockMode(on: Boolean) {
        appLockMode = on
    }

    // Writes the dialog state that handleBackKey checks.
    fun setUiState(uiState: NPayDialogState) {
        mutableUiState.value = uiState
    }

    // Puts the screen event back to its start value, Loading.
    fun clearScreenEvent() {
        eventFlow2.value = PayUiState.Loading
    }

    // An index outside the list returns null as well.
    fun getLastUsedCard(cardIndex: Int): LastUsedNPayCard? {
        // The empty placeholder card has no last-used entry
        return cardListState.value.getCardList().getOrNull(cardIndex)
            ?.takeIf { it != NPayCardDetail.EMPTY_CARD }
            ?.lastUsedCard
    }

    // Keeps the plain field and the flow behind initialPublicLockModeState in step.
    fun setPublicLockMode(publicLockMode: Boolean) {
        isPublicLockMode = publicLockMode
        publicLockModeState.value = publicLockMode
    }

    // Launched because emit suspends, although a StateFlow emit only sets the value.
    fun showCardListFragmentInFlexWidget(show: Boolean) {
        viewModelScope.launch {
            loadingState.emit(show)
        }
    }

    // Asks the server for a domestic payment code described by the request that getQrCode builds.
    private suspend fun fetchNPayQrCode(nPayQrRequest: NPayOfflineCommonDomesticRequest): NPayFamilyPaymentInfo {
        return getNPayDomesticQRCodeUseCase.execute(nPayQrRequest)
    }
    // Set to true after a card list loads, and after a failed load when no point sync is pending.
    private var skipNavState: Boolean = false

    // Written only by setBottomCardStack.
    private val bottomCardStackFlow: MutableStateFlow<List<NPayCardDetail>> = MutableStateFlow(emptyList())

    // Listens on the watch path for a chosen charge account. The event is cast to
    // ChargeableAccountSelected, and the account id string is parsed to a Long.
    fun subscribeChargeableAccountSelectedEvent() {
        viewModelScope.launch {
            wearEventBus.subscribeEvent("/pay/chargeable-account/selected") {
                val event = it as WearEvent.Pay.ChargeableAccountSelected
                // A non-numeric id such as "abc" becomes -1 for the lookup. A found account issues
                // a point code funded from it, with no card, and a missing one is only logged.
                paymentInMemoryRepository.findBankAccountById(event.accountId.toLongOrNull() ?: -1L)?.also { account ->
                    changePaymentMethod(
                        account,
                        from = "계좌 변경 이벤트 Wear에 발행. subscribeChargeableAccountSelectedEvent()"
                    )
                    Logger.i("Chargeable Account Selected on Wear : accountId = ${event.accountId}")
                } ?: Logger.d("Cannot find Bank Account : accountId = ${event.accountId}")
            }
        }
    }

    // Loads every card (an empty cid), stores the signature and agreement flag, publishes the
    // list, and syncs the saved last used card. The widget is refreshed only on request.
    fun updateCardList(referer: String, forceUpdateWidget: Boolean): Job {
        return viewModelScope.launch {
            runCatching {
                val cardList = fetchCardList(GetNPayCardListRequest("", referer))
                // The signature is stored even when it is empty, so hasSignature can fail
                // afterwards.
                paymentInMemoryRepository.setSignature(cardList.signatureImage)
                isRefreshingFlow.emit(cardList.isCardPayAgreement)

                // Example: a server list of [A, B] is published as [point, A, B], so A is at index
                // 1 for getCardAt and indexOfCardById.
                val cards = cardList.cardList.toMutableList().apply {
                    // The point card (pay money and its charge account) always sits at index 0, so
                    // the emitted list is never empty even when the server returns no cards.
                    add(0, NPayCardDetail.getPointCard())
                }
                agreementStatus.emit(CardListState2.CardListReceived(System.currentTimeMillis(), cards))

                // 로컬 카드 결제 선호도 업데이트
                val lastUsedCard = paymentPreferencesRepository.getLastUsedCardWithDefault()
                cardList.cardList.firstOrNull { it.cid == lastUsedCard.cid }?.let {
                    val card = it.lastUsedCard
                    if (card != lastUsedCard) paymentPreferencesRepository.saveLastUsedCard(card)
                }

                // refreshCardList always passes true.
                if (forceUpdateWidget) {
                    remoteViewRefreshable.refresh()
                }
                skipNavState = true
            }.onFailure {
                // The boolean in CardListError is false while a point sync is pending and true
                // otherwise, and only the latter sets skipNavState.
                if (isPointSyncPending) {
                    agreementStatus.emit(CardListState2.CardListError(System.currentTimeMillis(), false))
                } else {
                    agreementStatus.emit(CardListState2.CardListError(System.currentTimeMillis(), true))
                    skipNavState = true
                }
            }

            // Fall back to the point card when the last accessed card is no longer listed
            if (cardListState.value.cardList.firstOrNull { it.cid == lastAccessedCid.value } == null) {
                lastAccessedCidState.value = "point"
            }
        }
    }

    // Passes the request to the nearby merchant use case unchanged.
    suspend fun getNearbyMerchantList(request: NPayNearbyMerchantRequest): NearbyMerchantEntity =
        getNPayNearbyMerchantListUseCase.execute(request)

    // Replaces the whole stack; there is no merge with the earlier list.
    fun setBottomCardStack(newBottomCardStack: List<NPayCardDetail>) {
        bottomCardStackFlow.value = newBottomCardStack
    }

    // updateRecentPaymentHistory calls this with a fixed partner code.
    suspend fun fetchRecentPaymentHistory(partner: String): List<NPayRecentPaymentHistory> =
        getNPayRecentPaymentHistoryUseCase.execute(partner)

    // handleBackKey later issues a code for the card with this cid.
    fun setLastAccessedCid(lastAccessedCid: String) {
        lastAccessedCidState.value = lastAccessedCid
    }

    // The refresh runs in viewModelScope, and initNPay passes false to hide the toast when it only
    // fills in a missing point detail.
    fun refreshPayPoint(shouldShowToast: Boolean) {
        payPointRefresher.updateNPayPoint(viewModelScope, shouldShowToast)
    }

    suspend fun fetchRecentPointBenefits(): RecentPointBenefits =
        getNPayRecentPointBenefitsUseCase.execute()

  // Starts idle, before any location is known.
  private val _bannerState: MutableStateFlow<MerchantFilter> =
      MutableStateFlow(
          MerchantFilter.Idle)

    // Another name for bankAccountsState, which holds nearby merchants rather than bank accounts.
    private val loadStateFlow get() = bankAccountsState
    private suspend fun fetchNearbyMerchants(request: NearbyMerchantRequest): NearbyMerchantEntity =
        getNearbyMerchantList(request)
  // Implements RightAwayPaymentHandler. The caller suspends until the state post finishes, then
  // exactly one callback runs, with the error on failure.
  override suspend fun requestRightAwayPayment(
      rightAwayPaymentRequest: RightAwayPaymentRequest,
      onSuccess: () -> Unit,
      onFailure: (Throwable) -> Unit
  ) {
    runCatching { postRightAwayPayState(rightAwayPaymentRequest) }
        .onSuccess { onSuccess.invoke() }
        .onFailure(onFailure)
  }

  // Publishes Loading, fetches merchants, then publishes Success or Failure with the same
  // useSkeleton flag. Requests other than DEFAULT keep their coordinates in both outcomes.
  fun updateNearbyMerchantList(
      request: NearbyMerchantRequest,
      useSkeleton: Boolean
  ): Job {
    return viewModelScope.launch {
      runCatching {
            // Loading is emitted inside runCatching, so an error while emitting also ends in
            // Failure.
            loadStateFlow.emit(
                LoadState.Loading(
                    defaultValue = NearbyMerchantList.NPayNearbyDefaultLocationMerchantList(),
                    useSkeleton = useSkeleton))
            fetchNearbyMerchants(request)
          }
          .onSuccess { result ->
            val values =
                if (request != NearbyMerchantRequest.DEFAULT) {
                  // Example: a request at given coordinates that fails yields a detail list with
                  // those coordinates and no merchants, rather than the default-location list.
                  NearbyMerchantList.NPayNearbyDetailLocationMerchantList(
                      request.latitude, request.longitude, result.merchantList)
                } else {
                  NearbyMerchantList.NPayNearbyDefaultLocationMerchantList(result.merchantList)
                }
            loadStateFlow.emit(
                value = LoadState.Success(value = values, useSkeleton = useSkeleton))
          }
          .onFailure { ex ->
            val values =
                if (request != NearbyMerchantRequest.DEFAULT) {
                  NearbyMerchantList.NPayNearbyDetailLocationMerchantList(
                      request.latitude, request.longitude, emptyList())
                } else {
                  NearbyMerchantList.NPayNearbyDefaultLocationMerchantList()
                }
            loadStateFlow.emit(
                value =
                    LoadState.Failure(
                        throwable = ex, defaultValue = values, useSkeleton = useSkeleton))
          }
    }
  }

  // Phone authentication comes first, so its token can go into either request. Without a card, the
  // code is funded by the point balance with an auto-charge account picked from a fresh account
  // list. With a card, no account list is loaded. Any error propagates to initNPay.
  suspend fun getQrCode(
      bankAccount: WelriTecPaymentsBankAccount?,
      card: NPayCard?
  ): NPayQrResult {

    // 本人인증 수행
    val deviceToken =
        PaymentPhoneAuthUtil.authenticatePhoneNumber(
            simSubscriptionManager,
            cryptoManager,
            coreAppConfig,
            true)

    // Null card means point payment.
    if (card == null) {

      // Not wrapped like getAllBankAccountList, so a failed account load aborts code issuing.
      val bankAccounts = getAllBankAccounts()

      // 카드가 없으면 계좌 목록에서 자동충전 정보와 새 계좌 목록을 고른다
      val (autoChargeAccount, bankAccountList) =
          BankAccountSelectionUtil.selectAutoChargeAccount(
              bankAccount = bankAccount,
              bankAccountList = bankAccounts,
              bankAccountCache = bankAccountCache,
              paymentInMemoryRepository = paymentInMemoryRepository)

      val npayQrInfo =
          fetchNPayQrCode(
              NPayOfflineCommonDomesticRequest(
                  countryCode = Country.Domestic.countryCode,
                  autoCharge = autoChargeAccount,
                  authVersion = deviceToken.authVersion,
                  authToken = deviceToken.authToken))
      // The account list returned is the one selectAutoChargeAccount produced, not the raw server
      // list.
      return NPayQrResult(nPayInfo = npayQrInfo, bankAccountList = bankAccountList)
    } else {
      // Card payment sends the card and no auto-charge account.
      val npayQrInfo =
          fetchNPayQrCode(
              NPayOfflineCommonDomesticRequest(
                  countryCode = Country.Domestic.countryCode,
                  autoCharge = null,
                  nPayCard = card,
                  authVersion = deviceToken.authVersion,
                  authToken = deviceToken.authToken))
      // SUCCESS_AGREED stands in for the account list on the card path, and initNPay reads its
      // payMoneyMemberInfo.
      return NPayQrResult(
          nPayInfo = npayQrInfo, bankAccountList = WelriTecPaymentsBankAccountList.SUCCESS_AGREED)
    }
  }

    // Exposed read-only as a SharedFlow, but it still replays the latest value to new collectors
    // and skips equal consecutive values like any StateFlow.
    private val needVoucherPointUpdateState = MutableStateFlow(false)

    val needVoucherPointUpdate = needVoucherPointUpdateState.asSharedFlow()

    fun setNeedVoucherPointUpdateState(needVoucherPointUpdate: Boolean) {
        needVoucherPointUpdateState.value = needVoucherPointUpdate
    }

    // Writes the same flag that updateCardList fills from isCardPayAgreement and that isNPayAgreed
    // reads.
    fun updateOpenBankingAgreementState(agree: Boolean) {
        viewModelScope.launch {
            isRefreshingFlow.emit(agree)
        }
    }

    /**
     * 최근 구매내역 목록을 업데이트합니다.
     * @param useSkeleton 스켈레톤 로딩을 사용할지 여부
     * @return 비동기 작업을 관리하는 Job 객체
     */
    fun updateRecentPaymentHistory(useSkeleton: Boolean): Job =
        viewModelScope.launch {
            // The Loading state is written inside runCatching, so a failure there also ends in the
            // Failure state.
            runCatching {
                paymentRepository.setRecentPaymentHistory(
                    loadState = LoadState.Loading(
                        defaultValue = emptyList(),
                        useSkeleton = useSkeleton
                    )
                )
                // The fixed code is passed as the partner argument of the history use case.
                loadRecentPaymentHistory(paymentCode = "BCPAYBOOC")
            }.onSuccess {
                paymentRepository.setRecentPaymentHistory(
                    loadState = LoadState.Success(value = it, useSkeleton = useSkeleton)
                )
            }.onFailure {
                paymentRepository.setRecentPaymentHistory(
                    loadState = LoadState.Failure(
                        throwable = it,
                        defaultValue = emptyList(),
                        useSkeleton = useSkeleton
                    )
                )
            }
        }

    /**
     * 최근 포인트 적립 혜택 정보를 업데이트합니다.
     * @param useSkeleton 스켈레톤 로딩을 사용할지 여부
     * @return 비동기 작업을 관리하는 Job 객체
     */
    fun updateRecentPointBenefits(useSkeleton: Boolean): Job =
        viewModelScope.launch {
            // Same Loading, Success and Failure sequence as the payment history, with UNDEFINED as
            // the fallback value.
            runCatching {
                paymentRepository.setRecentPointBenefits(
                    loadState = LoadState.Loading(
                        defaultValue = RecentPointBenefits.UNDEFINED,
                        useSkeleton = useSkeleton
                    )
                )
                loadRecentPointBenefits()
            }.onSuccess {
                paymentRepository.setRecentPointBenefits(
                    loadState = LoadState.Success(value = it, useSkeleton = useSkeleton)
                )
            }.onFailure {
                paymentRepository.setRecentPointBenefits(
                    loadState = LoadState.Failure(
                        throwable = it,
                        defaultValue = RecentPointBenefits.UNDEFINED,
                        useSkeleton = useSkeleton
                    )
                )
            }
        }

    /**
     * 지정된 카드 ID의 카드 목록에서 인덱스를 반환합니다.
     * @param cid 조회할 카드의 ID
     * @return 카드가 존재하면 해당 인덱스(0부터 시작), 없으면 -1을 반환
     */
    fun indexOfCardById(cid: String): Int {
        // Because updateCardList puts the point card first, the first server card comes back as 1.
        // initNPay stores this index as the means' cardIndex.
        return cardListState.value.cardList.indexOfFirst { it.cid == cid }
    }

    /**
     * 지정된 카드 ID에 해당하는 배너가 아닌 카드의 인덱스를 반환합니다.
     *
     * 배너 카드(CardType.BANNER_PARTNER, CardType.BANNER_RECOMMENDED)는 제외하고
     * 일반 카드 목록에서만 해당 카드 ID의 인덱스를 찾습니다.
     *
     * @param cid 찾으려는 카드의 ID
     * @return 지정된 카드 ID에 해당하는 카드가 있으면 인덱스 값, 없으면 -1
     */
    fun indexOfNonBannerCardById(cid: String): Int {
        // Example: [point, BANNER_PARTNER, A] gives 1 for A here, but 2 from indexOfCardById,
        // because the banner is filtered out before counting.
        return cardListState.value.cardList.filter {
            it.cardType != CardType.BANNER_PARTNER && it.cardType != CardType.BANNER_RECOMMENDED
        }.indexOfFirst { it.cid == cid }
    }

    // initNPay sets this to false when its failure left the screen in ServiceAgreement.
    private val loadingFlow = MutableStateFlow(false)

    private val merchantFilterState = MutableStateFlow<MerchantFilter>(MerchantFilter.Idle)

    // Central entry for issuing a payment code. It disposes the previous run, validates the card,
    // loads the code, publishes Ready with the means of payment, and starts the payment-state
    // manager. Errors go to the sheet error handler, which may reissue the code for the same card.
    fun initNPay(bankAccount: WelriTecPaymentsBankAccount?, card: NPayCard?, referer: String) {
        // Skipped entirely while either flag is on, so the previous code and job stay in place.
        if (!appLockMode && !isPointSyncPending) {
            Logger.log("[initNPay] account: ${bankAccount?.accId}, card: ${card?.cid}, referer: $referer")

            // Disposing first keeps at most one init job and one state-manager run alive.
            dispose()

            job = viewModelScope.launch {

                // A developer setting sends the screen to the nudge-ad state instead of issuing a
                // code.
                if (devSettingProvider.isForceLandingNudge) {
                    selectCard(card)
                    return@launch
                }

                paymentSheetFlow.value = PayUiState.Idle

                runCatching {

                    // Before the card list is received this check passes, as isNPayAgreed and
                    // hasSignature return true for any other state.
                    checkCardAgreement(card)

                    // A point payment always refreshes points with a toast. A card payment
                    // refreshes them only when no point detail is held yet, and does so without a
                    // toast.
                    if (card == null) {
                        requestPointRefresh()
                    } else {
                        if (paymentInMemoryRepository.pointDetailFlow.value == PaymentsPointDetail.EMPTY) {
                            requestPointRefresh(shouldShowToast = false)
                        }

                        // The list is requested for this one cid, and its first entry is taken as
                        // the chosen card.
                        val cardList = requestCards(
                            GetNPayCardListRequest(
                                card.cid,
                                "NPayViewModel.initNPay()"
                            )
                        )

                        // Checks run in order: card missing, card not QR-payable, then empty
                        // signature. The first failure aborts the run.
                        if (cardList.cardList.isEmpty()) throwCardDeletedError()

                        val selectedCard = cardList.cardList.first()
                        val baseCardInfoSignature = cardList.signatureImage

                        if (!selectedCard.isQrCodePayable())
                            throw CardUnavailableStatusException(selectedCard.serviceStatus)

                        if (baseCardInfoSignature.isEmpty()) throwSignatureEmptyError()
                    }

                    val qrResult = getQrCode(bankAccount, card)

                    // memberInfo를 갱신한 결과로 결제수단 구성
                    val (npayInfo, accounts) = qrResult.updateMemberInfo(qrResult.bankAccountList.payMoneyMemberInfo)

                    // cardIndex is -1 for a point payment, and also when the card is not in the
                    // current list.
                    NPayMeansOfPayment(
                        nPayInfo = npayInfo,
                        payAccountList = accounts,
                        payType = if (card != null) NPayPaymentType.CREDIT_CARD else NPayPaymentType.POINT,
                        cardIndex = if (card != null) indexOfCardById(card.cid) else -1,
                    )
                }.onSuccess { result: NPayMeansOfPayment ->
                    yield()
                    // The yield just before this block throws if this job was cancelled in the
                    // meantime, so a run that a newer initNPay disposed does not publish its
                    // result.
                    meansOfPaymentFlow.value = result
                    paymentSheetFlow.emit(PayUiState.Ready(result))
                    // Starts the state manager only after Ready has been published.
                    onPayInitSuccess(result)
                }.onFailure { error: Throwable ->
                    with(payApiExceptionHandler) {
                        // The reissue callback runs initNPay again with the same card, through
                        // reissueCodes2 and reissueCodes.
                        paymentSheetFlow.handleSheetError(
                            error = error,
                            cryptoManager = cryptoManager,
                            onReissueAuth = { reissueCodes2(card, "공개키 만료건 갱신으로 인한 재발급 시도.") },
                            card = card,
                        )
                    }

                    // This only clears the loading flag when the handler put the screen into the
                    // service agreement state.
                    if (paymentSheetFlow.value is PayUiState.ServiceAgreement) loadingFlow.value = false
                }
            }
        }
    }

    // Overload chosen by argument type; this one sets the banner filter, not the dialog state.
    fun setUiState(newState: MerchantFilter) {
        uiState.value = newState
    }

    // The scroll value is stored in the flow exposed as badgeCount.
    fun setScrollState(newScrollState: Int) {
        badgeCountFlow.value = newScrollState
    }

    // True from the first initNPay until the next dispose, even after the job has finished.
    fun isNPayInitialized(): Boolean = job != null

    // Publishes Loading, asks whether the transport card is issued, then publishes the result of
    // checkTransportIssued. Only a failure of the issued check reaches onFailure here.
    fun updateTransportState(useSkeleton: Boolean) = viewModelScope.launch {
        runCatching {
            benefitResultFlow.emit(LoadState.Loading(NPayTransportStatus.DEFAULT, useSkeleton))
            return@runCatching isPaymentSdkRegistered()
        }.onSuccess { isTransportIssued ->
            benefitResultFlow.emit(checkTransportIssued(isTransportIssued, useSkeleton))
        }.onFailure { e ->
            Logger.d("Failed to transport: ${e.stackTraceToString()}")
            benefitResultFlow.emit(LoadState.Failure(e, NPayTransportStatus.DEFAULT, useSkeleton))
        }
    }

    /**
     * CPM Payment State 요청 유즈케이스를 실행합니다.
     *
     * @param reserveId 결제 예비 ID.
     */
    private suspend fun requestCpmPaymentState(
        reserveId: String,
    ): NPayFamilyPaymentState {
        return postNPayCpmPaymentStateUseCase.execute(reserveId)
    }

    // initNPay uses this for the forced nudge landing. It publishes NudgeAdLoading for the card,
    // which may be null.
    fun selectCard(card: NPayCard?) {
        eventFlow2.value = PayUiState.NudgeAdLoading(card)
    }

    /**
     * NPay 포인트 드로우를 요청합니다.
     *
     * @param onFailure 포인트 드로우 실패 시 결과 메시지를 전달받습니다.
     */
    fun postNPayPointDraw(
        paymentId: String,
        paymentReceipt: PaymentReceipt,
        payCard: NPayCard?,
        onFailure: (String) -> Unit,
    ) = viewModelScope.launch {
        // Follows the same success and failure split as postNPayPointDrawOneMore, but publishes
        // NPayPointDraw.
        runCatching {
            postNPayPointDrawUseCase.execute(paymentId)
        }.onSuccess { drawResult ->
            eventFlow2.value = PayUiState.NPayPointDraw(
                drawResult,
                paymentReceipt,
                payCard
            )
        }.onFailure { e ->
            Logger.d("NPay Point Draw Failed: ${e.stackTraceToString()}")
            if (e is PayApiException && e.isNPayPointDrawFailed) {
                onFailure.invoke(e.resultMessage)
            } else {
                payApiExceptionHandler.handlePaymentError(eventFlow2, e)
            }
        }
    }

    // Disposes the code job and the state-manager work when the view model is cleared.
    override fun onCleared() {
        Logger.info("NPayViewModel is cleared")
        dispose()
    }

    // Returns the flow backed by forceRefreshState, which starts true, not the skipNavState field.
    fun getSkipNavFlow(): StateFlow<Boolean> {
        return isCardEnabled
    }

    // Acts when the skip flag is set or the dialog is open. It dismisses the dialog unless
    // skipping, then issues a code for the last accessed card. Example: dialog Dismissed and skip
    // false does nothing.
    fun handleBackKey(skipChangingNavState: Boolean) {
        if (skipChangingNavState || uiState2.value != NPayDialogState.Dismissed) {
            message2.value?.let {
                // With "point" as the cid, the point card entry from the list is looked up, if the
                // list holds one.
                val payCard = findCard(it)
                if (!skipChangingNavState) {
                    setUiState(NPayDialogState.Dismissed)
                }
                rightAwayCardChanged(
                    payCard = payCard,
                    message = "카드목록에서 back키 처리"
                )
            }
        }
    }

    // Starts state tracking for the issued code with its expiry, socket and a state-polling call
    // keyed by reserveId. A cardIndex of -1 gives a null card detail.
    private suspend fun onPayInitSuccess(nPayMeansOfPayment: NPayMeansOfPayment) {
        val cardDetail = cardListState.value.cardList.getOrNull(nPayMeansOfPayment.cardIndex)
        stateManager.start(
            viewModelScope,
            nPayMeansOfPayment.nPayInfo.expireTimeMs,
            nPayMeansOfPayment.nPayInfo.socket,
            cardDetail,
            { requestCpmPaymentState(nPayMeansOfPayment.nPayInfo.reserveId) },
            {
                handlePaymentState(
                    it, cardDetail,
                    nPayMeansOfPayment
                )
            }
        )
    }

    // These getters all return eventFlow2 or another existing field; they add no state of their
    // own.
    private val payUiState get() = eventFlow2
    private val paymentSheetFlow get() = eventFlow2
    internal val paymentSupport: MutableStateFlow<PayUiState> get() = eventFlow2
    private val meansOfPaymentFlow get() = mutableMeansOfPayment
    val lastAccessedCid: StateFlow<String> get() = message2
    private val paymentRepository get() = paymentInMemoryRepository

    // Three names for the same call. The referer inside the request tells the callers apart.
    private suspend fun fetchNPayCards(request: GetNPayCardListRequest): NPayCardList = getAllNPayCards(request)
    private suspend fun fetchCardList(request: GetNPayCardListRequest): NPayCardList = getAllNPayCards(request)
    private suspend fun requestCards(request: GetNPayCardListRequest): NPayCardList = getAllNPayCards(request)
    private suspend fun fetchBankAccounts(): WelriTecPaymentsBankAccountList = getAllBankAccounts()
    private suspend fun registerSignature(signature: String) = postSignature(signature)
    private suspend fun fetchNPayRegisterStatus(): Boolean = isPaymentSdkAvailable()
    private suspend fun fetchEzlCardInfo(): EzlCardInfo = getEzlCardInfo()
    internal suspend fun fetchPaymentReceipt(paymentId: String): PaymentReceipt = postFamilyReceipt(paymentId)
    private suspend fun loadRecentPaymentHistory(paymentCode: String) = fetchRecentPaymentHistory(paymentCode)
    private suspend fun loadRecentPointBenefits() = fetchRecentPointBenefits()

    // Reached only from retryPaymentReceipt.
    internal suspend fun requestNPayPayment(paymentId: String, card: NPayCard?) = requestPaymentReceipt(paymentId, card)

    // The card-agreement check delegates to isNPayAgreed, which reads isRefreshingFlow.
    private fun isCardAgreed(card: NPayCard?): Boolean = isNPayAgreed(card)

    private fun checkCardAgreement(card: NPayCard?) = validateCardAgreement(card)

    // Shows the toast unless the caller passes false.
    private fun requestPointRefresh(shouldShowToast: Boolean = true) = refreshPayPoint(shouldShowToast)

    // Selecting a card, an account or a retry each issue the codes again for that means.
    private fun issueCodes(card: NPayCard?, referer: String) = initNPay(null, card, referer)

    // Each of these passes a null bank account, so the chosen card decides the payment, or the
    // point balance when the card is null.
    private fun selectPaymentMeans(card: NPayCard?, reason: String) = initNPay(null, card, reason)

    // The only path that sends a bank account: a point code funded from that account.
    private fun changePaymentMethod(account: WelriTecPaymentsBankAccount, from: String) = initNPay(account, null, from)

    private fun rightAwayCardChanged(payCard: NPayCard?, message: String) = initNPay(null, payCard, message)

    // Goes through reissueCodes, so ". reissueCodes()" is appended to the reason.
    fun reissueCodes2(selectedCard: NPayCard?, reason: String) = reissueCodes(selectedCard, reason)

    // Same call as setNPayRightAwayState and retryPayment; only the log reason differs.
    fun setRightAwayState(card: NPayCard?, reason: String) = initNPay(null, card, reason)

    val noticeMessage: StateFlow<String> get() = message

    fun retryPayment(payCard: NPayCard?, retryApiActionName: String) = initNPay(null, payCard, retryApiActionName)

    // The card the panel pays with: the last one used, or none when that was the point card.
    fun widgetVisibleFlow(): NPayCard? = findCard(null)?.takeIf { it.cid != NPayCardDetail.POINT_ID }

    // The default card is computed at each call, from the last used card in preferences.
    fun requestQrReissue(focusCard: NPayCard? = widgetVisibleFlow(), reason: String) = initNPay(null, focusCard, reason)

    fun setVoucherPointUpdateState(needVoucherPointUpdate: Boolean) = setNeedVoucherPointUpdateState(needVoucherPointUpdate)

    // Another name for showCardListFragmentInFlexWidget.
    fun showCardListInFlexWidget(show: Boolean) = showCardListFragmentInFlexWidget(show)

    val navigationLiveData: LiveData<NPayMeansOfPayment> get() = meansOfPaymentState

    private val publicLockModeState = MutableStateFlow(false)

    // Whether the card list covers the code (the panel's public lock), as setPublicLockMode last set it.
    val initialPublicLockModeState: StateFlow<Boolean> = publicLockModeState.asStateFlow()

    // The code is drawn, so the panel's card frame is in focus.
    val focusState: Flow<Boolean> get() = events.map { it is PayUiState.Ready<*> }

    // The code on screen is dropped; the next one is issued when a card is chosen again.
    fun initOtpCode() = dispose()

    // The card the panel starts from: the last one used, none for the point card.
    fun selectedCard(): NPayCard? = widgetVisibleFlow()

    // Issues a fresh code for the given card, or a point code when it is null.
    fun setNPayRightAwayState(selectedCard: NPayCard?, where: String) = initNPay(null, selectedCard, where)

    // Always refreshes the widget after the list loads.
    fun refreshCardList(referer: String) = updateCardList(referer, true)

    // Back to the state before any code: nothing issued, the screen event at its start.
    fun resetNPayState() {
        // The job is disposed before the event is reset, so a running init cannot publish over
        // Loading after it.
        dispose()
        clearScreenEvent()
    }

    // Events are produced in viewModelScope.
    internal fun sendPaymentEvent(event: PaymentEvent) = paymentEventBus.produceEvent(viewModelScope, event)

    internal fun vibrate() = vibrationWrapper.vibrate()

    // Unlike the private extension below, this passes no crypto manager and no reissue callback.
    internal fun handleSheetError(uiState: MutableStateFlow<PayUiState>, throwable: Throwable, nPayCard: NPayCard? = null) =
        payApiExceptionHandler.handlePayException(uiState, throwable, nPayCard = nPayCard)

    // Lets initNPay report errors on paymentSheetFlow with the key manager and a reissue callback.
    private fun MutableStateFlow<PayUiState>.handleSheetError(
        error: Throwable,
        cryptoManager: WelriTecPaymentsCryptoManager?,
        onReissueAuth: () -> Unit,
        card: NPayCard?,
    ) = payApiExceptionHandler.handlePayException(this, error, cryptoManager, onReissueAuth, card)

    // Handles the error without a card, crypto manager or reissue callback.
    private fun PayApiExceptionHandler.handlePaymentError(uiState: MutableStateFlow<PayUiState>, throwable: Throwable) =
        handlePayException(uiState, throwable)

    // Stores the history load state under the repository's domestic payment history.
    private suspend fun PaymentInMemoryRepository.setRecentPaymentHistory(loadState: LoadState<List<NPayRecentPaymentHistory>>) =
        setRecentDomesticPaymentHistory(loadState)

    // Stores the point benefit load state under the repository's point draw entry.
    private suspend fun PaymentInMemoryRepository.setRecentPointBenefits(loadState: LoadState<RecentPointBenefits>) =
        setRecentPointDraw(loadState)
}

/** The card list a state holds. */
internal val CardListState2.cardList: List<NPayCardDetail> get() = getCardList()
