/*
 * Runs one domestic QR payment attempt at a time for a PaymentViewModel. attach must come first,
 * because the view model and the state flow it fills are lateinit and start uses both. start
 * launches a job in the view model's scope. The job emits a loading state, checks a real card with
 * the server, issues the code, emits Ready and then opens the payment session; any failure in that
 * chain goes to PayExceptionUiHandler instead. The session callback moves the same flow on, and on
 * Reserve or Expired it calls start again, so codes are re-issued until payment, failure or
 * dispose.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.viewModelScope
import app.devsettings.DevSettingProvider
import app.info.AppInfo2
import app.payment.model.GetNPayCardListRequest
import app.payment.model.NPayCard
import app.payment.model.NPayFamilyPaymentInfo
import app.payment.model.NPayMeansOfPayment
import app.payment.model.NPayOfflineCommonDomesticRequest
import app.payment.overseas.PaymentUiState
import app.telephony.sim.SimSubscriptionProvider
import app.wear.auth.WearEvent
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.common.performance.PerformanceMeter
import com.pririnor.payapp.common.performance.PerformanceTraceManager
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayPaymentType
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.exception.CardUnavailableStatusException
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.exception.PaymentStateException
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayDomesticQRCodeUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostDomesticCpmPaymentStateUseCase
import com.pririnor.payapp.feature.pay.core.paystate.PayAppPaymentSessionManager
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.util.BankAccountSelectionUtil
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import com.pririnor.payapp.feature.pay.ui.util.PaymentPhoneAuthUtil
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import country.Country
import exception.PayExceptionUiHandler
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import welritec.payments.model.WelriTecPaymentsBankAccountList

/**
 * The domestic QR payment of the pay screen: checks the card, issues the pay code (QR and barcode)
 * for the card or, without one, for the auto-charge account, shows it as Ready and follows the
 * payment session until the shop's terminal has taken the payment.
 *
 * - attach : the view model and the payment state it shows
 * - start : ColdLoading/WarmLoading, card checks, code issue, Ready, session
 * - session : Complete -> Processing, Progress -> receipt (Finished), Reserve -> code issued again,
 *   Failure -> error state
 */
class DomesticQrPayProcessor @Inject constructor(
    private val devSettingProvider: DevSettingProvider,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val getAllNPayCardUseCase: GetAllNPayCardUseCase,
    private val payExceptionUiHandler: PayExceptionUiHandler,
    private val simSubscriptionProvider: SimSubscriptionProvider,
    private val coreAppConfig: AppInfo2,
    private val bankAccountCache: PaymentAccountCoordinator,
    private val paymentSessionManager: PayAppPaymentSessionManager,
    private val wearEventBus: HandheldWearEventBus,
    private val getNPayDomesticQRCodeUseCase: GetNPayDomesticQRCodeUseCase,
    private val postDomesticCpmPaymentStateUseCase: PostDomesticCpmPaymentStateUseCase,
    private val performanceMeter: PerformanceMeter,
    private val performanceTraceManager: PerformanceTraceManager,
) {
    /**
     * Both fields are lateinit and set only by attach, so calling start before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PaymentViewModel
    /**
     * Each state this processor emits, from loading to Ready, Processing or an error, is written
     * to the flow the caller passed to attach.
     */
    private lateinit var paymentUiState: MutableStateFlow<PaymentUiState>

    /**
     * Holds the run of the latest start, which the next start or dispose cancels. The session
     * opened by that run is not held here; dispose closes it separately through the session
     * manager.
     */
    private var job: Job? = null

    /**
     * Calling attach again points later runs at the new view model and flow.
     */
    fun attach(viewModel: PaymentViewModel, paymentUiState: MutableStateFlow<PaymentUiState>) {
        this.viewModel = viewModel
        this.paymentUiState = paymentUiState
    }

    /**
     * Serves both the first issue and the re-issues requested from the session callback.
     * useWarmLoading only picks the loading state: the first open passes false and gets
     * ColdLoading, while Reserve and Expired pass true and get WarmLoading.
     */
    fun start(
        account: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard,
        authType: String,
        country: Country,
        entryPoint: String,
        useWarmLoading: Boolean,
    ) {
        Logger.info("[QR] start - account: ${account?.accId}, card: ${nPayCard.cid}, entryPoint: $entryPoint")
        // The older run is cancelled first, so at most one issue run is live per processor.
        job?.cancel()
        job = viewModel.viewModelScope.launch {
            // The loading state is emitted before any server call, so the screen changes at once.
            paymentUiState.emit(
                if (useWarmLoading) PaymentUiState.WarmLoading(PaymentServiceType.DOMESTIC_QRCODE)
                else PaymentUiState.ColdLoading(PaymentServiceType.DOMESTIC_QRCODE)
            )
            // runCatching also catches the CancellationException of a cancelled run. onFailure
            // rethrows it, so a replaced or disposed run ends without being shown as an error.
            runCatching {
                // An exception from this check skips the card lookup and the issue, and the run
                // goes straight to onFailure.
                viewModel.validateNPayCard(nPayCard)
                // EMPTY_CARD stands for paying without a card, so there is no card to look up on
                // the server.
                if (nPayCard != NPayCardDetail.EMPTY_CARD) {
                    checkCard(nPayCard)
                }
                // Returns the pair that onSuccess destructures: the issued info and the account
                // list to show with it.
                issueCode(account, nPayCard, country)
            }.onSuccess { (info, accountList) ->
                performanceTraceManager.stopTrace(PerformanceTraceManager.generationFlowTrace)
                // payType uses the same EMPTY_CARD test: no card gives POINT and any other card
                // gives CREDIT_CARD. cardIndex is looked up by the card's cid in the in-memory
                // repository.
                val meansOfPayment = NPayMeansOfPayment(
                    nPayInfo = info,
                    payAccountList = accountList,
                    payType = if (nPayCard == NPayCardDetail.EMPTY_CARD) NPayPaymentType.POINT else NPayPaymentType.CREDIT_CARD,
                    cardIndex = paymentInMemoryRepository.indexOfCard(nPayCard.cid),
                )
                viewModel.setParentAgreementUrl(info.parentAgreementUrl)
                paymentUiState.emit(PaymentUiState.Ready(PaymentServiceType.DOMESTIC_QRCODE, meansOfPayment, nPayCard))
                // The session is opened only after Ready and with this run's info, so its
                // reserveId and socket belong to the code on screen.
                connectSession(info, account, nPayCard, authType, country, entryPoint)
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                Logger.error("[QR] start failed: $throwable")
                performanceTraceManager.removeTrace(PerformanceTraceManager.generationFlowTrace)
                // The handler gets the flow and this run's authType, account and card, so the
                // error state it sets refers to the same payment.
                payExceptionUiHandler.handleException(
                    viewModel,
                    PaymentServiceType.DOMESTIC_QRCODE,
                    paymentUiState,
                    throwable,
                    authType,
                    account,
                    nPayCard,
                )
            }
        }
    }

    /** A card deleted meanwhile, blocked, or without a signature cannot pay. */
    private suspend fun checkCard(nPayCard: NPayCard) {
        // Asks the server for this one card by its cid. An empty card list is then reported as
        // AppResultCardDeleted.
        val cardList = getAllNPayCardUseCase.execute(GetNPayCardListRequest(nPayCard.cid, "DomesticQrPayProcessor.start()"))
        val targetCard = cardList.cardList.firstOrNull()
            ?: throw PayApiException("getAllNPayCreditCard", "", "", "AppResultCardDeleted", "")
        // The checks run in order and stop at the first failure: the server's QR status, then the
        // local unavailable mark (always reported as BLOCKED), then the signature image.
        if (!targetCard.isQrCodePayable()) {
            throw CardUnavailableStatusException(targetCard.serviceStatus)
        } else if (paymentInMemoryRepository.isCardUnavailable(targetCard.cid)) {
            throw CardUnavailableStatusException(NPayCreditCardServiceStatus.BLOCKED)
        } else if (cardList.signatureImage.isEmpty()) {
            throw PayApiException("getAllNPayCreditCard", "", "", "AppResultCodeSignatureIsEmpty", "")
        }
    }

    /** The card's code, or without a card the code charged to the auto-charge account. */
    private suspend fun issueCode(
        account: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard,
        country: Country,
    ): Pair<NPayFamilyPaymentInfo, WelriTecPaymentsBankAccountList> {
        // Phone authentication runs before either kind of code request, and its version and token
        // go into both. If it fails, the exception leaves issueCode and reaches start's onFailure.
        val authResult = PaymentPhoneAuthUtil.authenticatePhoneNumber(
            simSubscriptionProvider,
            WelriTecPaymentsCryptoManager.getInstance(),
            coreAppConfig,
        )
        // With a card, the request names the card and passes no account.
        return if (nPayCard != NPayCardDetail.EMPTY_CARD) {
            val info = getNPayDomesticQRCodeUseCase.execute(
                NPayOfflineCommonDomesticRequest(
                    country.countryCode,
                    null,
                    nPayCard,
                    authVersion = authResult.authVersion,
                    authToken = authResult.authToken,
                )
            )
            // The account list is the repository's current value, read once here and not fetched
            // again.
            info to paymentInMemoryRepository.bankAccountListFlow.value
        } else {
            // Without a card, the code is charged to an account. The full list is fetched, and
            // selectAutoChargeAccount returns the account to charge together with the list to
            // show.
            val bankAccountList = viewModel.getAllBankAccountList()
            val (autoCharge, newBankAccountList) = BankAccountSelectionUtil.selectAutoChargeAccount(
                account,
                bankAccountList,
                bankAccountCache,
                paymentInMemoryRepository,
            )
            // In this request the account is set and the card is null, the reverse of the card
            // branch.
            val info = getNPayDomesticQRCodeUseCase.execute(
                NPayOfflineCommonDomesticRequest(
                    country.countryCode,
                    autoCharge,
                    null,
                    authVersion = authResult.authVersion,
                    authToken = authResult.authToken,
                )
            )
            info to newBankAccountList
        }
    }

    /**
     * Here partner is start's authType; it is passed back unchanged to start and to the error
     * handler.
     */
    private fun connectSession(
        info: NPayFamilyPaymentInfo,
        account: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard,
        partner: String,
        country: Country,
        entryPoint: String,
    ) {
        val scope = viewModel.viewModelScope
        // The session gives up at the code's expiry plus TIMEOUT_MILLIS; for example, an
        // expireTimeMs of 180000 gives 185000. DomesticPollSessionState is given this processor,
        // which exposes pollSessionState.
        paymentSessionManager.connectSession(
            scope,
            info.reserveId,
            info.socket.webSocketUrl,
            info.socket.eventName,
            info.expireTimeMs + TIMEOUT_MILLIS,
            retrieveSessionState = DomesticPollSessionState(this),
        ) { result ->
            // Events of a card that is no longer the current one are ignored.
            if (!viewModel.isSameNPayCard(PaymentServiceType.DOMESTIC_QRCODE, nPayCard)) {
                return@connectSession
            }
            when (result) {
                is PaymentSessionState.Progress -> {
                    // The paymentId carried by Progress, together with the card, account and
                    // country used to issue the code, goes to the view model's receipt request.
                    Logger.info("[QR] PayComplete - nPayCard: ${nPayCard.cid}, paymentId: ${result.paymentId}")
                    viewModel.requestPaymentReceipt(result.paymentId, nPayCard, PaymentServiceType.DOMESTIC_QRCODE, partner, country, account)
                    // The watch is told only about card payments; a cardless payment produces no
                    // wear event.
                    if (nPayCard != NPayCardDetail.EMPTY_CARD) {
                        wearEventBus.produceEvent(scope, WearEvent.Payment.Completed(nPayCard.cid))
                    }
                    // The session is closed once the payment id has been handed on.
                    paymentSessionManager.cancelSession()
                }

                // start cancels the current run and shows WarmLoading while a new code and a new
                // session are made.
                PaymentSessionState.Reserve -> {
                    // The shop asked for a new code.
                    start(account, nPayCard, partner, country, entryPoint, useWarmLoading = true)
                }

                is PaymentSessionState.Failure -> {
                    // When result.isEmpty() is true, the result's throwable is passed on as it is.
                    // Otherwise the server's failCode and failMessage are wrapped, together with
                    // this card, in a PaymentStateException.
                    val error = if (result.isEmpty()) {
                        result.throwable
                    } else {
                        PaymentStateException(result.failCode, result.failMessage, nPayCard = nPayCard)
                    }
                    payExceptionUiHandler.handleException(
                        viewModel,
                        PaymentServiceType.DOMESTIC_QRCODE,
                        paymentUiState,
                        error,
                        partner,
                        account,
                        nPayCard,
                    )
                    // The session is closed after the error has been passed to the handler.
                    paymentSessionManager.cancelSession()
                }

                // Complete only switches the screen to Processing. The session is left open for
                // the events that follow.
                PaymentSessionState.Complete -> {
                    paymentUiState.emit(PaymentUiState.Processing(PaymentServiceType.DOMESTIC_QRCODE))
                }

                PaymentSessionState.Expired -> {
                    Logger.info("[QR] code expired - nPayCard: ${nPayCard.cid}")
                    // An expired code is issued again the same way as for Reserve, with
                    // WarmLoading.
                    start(account, nPayCard, partner, country, entryPoint, useWarmLoading = true)
                }
            }
        }
    }

    /**
     * Fetches the state of a session by its id through the use case. It is public so the
     * DomesticPollSessionState built in connectSession, which holds this processor, can call it.
     */
    suspend fun pollSessionState(sessionId: String): PaymentSessionState =
        postDomesticCpmPaymentStateUseCase.execute(sessionId)

    /** Stops the running issue and the session; the shown state stays as it is. */
    fun dispose() {
        // The issue run is cancelled before the session is closed. The job is also cleared, so a
        // later start has no old run to cancel.
        job?.cancel()
        job = null
        paymentSessionManager.cancelSession()
    }

    private companion object {
        // Spare time added to the code's expiry before the session gives up (ms).
        const val TIMEOUT_MILLIS = 5000L
    }
}
