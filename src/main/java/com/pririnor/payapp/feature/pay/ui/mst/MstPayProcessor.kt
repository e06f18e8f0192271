/*
 * Runs an MST payment from environment check to payment result, driving a shared MutableStateFlow
 * of PaymentUiState that the view model owns. bind must come first, because it sets the view
 * model, which also supplies the coroutine scope, along with the state flow and the MST SDK
 * object. startPay must run before the OTC and session steps, because it stores partner and
 * country. The flow then runs startPay → listenEnvStatus → createOtc → startMst →
 * processPayInitSuccess, and each stage emits the state that leads into the next. Every stage
 * except startPay runs in a single `job` slot that replaceJob swaps, so a new stage cancels the
 * previous one. A separate bindJob collector disposes MST whenever signal events arrive while the
 * app UI is not ready.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import androidx.lifecycle.viewModelScope
import app.info.AppInfo2
import app.state.ReadyStateHolder
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.exception.CardUnavailableStatusException
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.exception.PaymentStateException
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetMstOtcUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostMstPaymentStateUseCase
import com.pririnor.payapp.feature.pay.core.paystate.PayAppPaymentSessionManager
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.util.BankAccountSelectionUtil
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import com.pririnor.payapp.feature.pay.ui.util.PaymentPhoneAuthUtil
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import com.pririnor.welritec.payments.mst.MstAvailabilityState
import com.pririnor.welritec.payments.mst.MstState
import com.pririnor.welritec.payments.mst.NaverPayPaymentsMst
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import country.Country
import logging.Logger
import exception.PayExceptionUiHandler
import app.payment.model.GetNPayCardListRequest
import app.payment.model.MstOtc
import app.payment.model.NPayCard
import app.payment.model.NPayCardList
import app.payment.model.NPayOfflineCommonDomesticRequest
import app.payment.overseas.PaymentUiState
import app.telephony.sim.SimSubscriptionProvider
import app.util.ContextVibrator
import app.wear.auth.WearEvent

/**
 * 트랜잭션 진행상태
 *
 * - bind : viewModel, 결제 상태, mst 연결
 * - 트랜잭션 요청
 *  - STEP1: mst 진입
 *  - STEP2: (mst)createOtc : otc 발급
 *      - 트랜잭션 유효성 검사 (카드 삭제, 카드 사용 불가, 시그니처)
 *      - otc 발급
 *  - STEP3: startMst : mst 송출, 결제 세션 연결
 *  - STEP4: 팝업창 닫기/결과
 *      - stopMst : 송출 종료
 *      - otc 송출 상태확인(welritecToken 판단) , 에러
 *      - pay progress : 송출 중지, 처리중 상태 전환
 *      - pay complete : 결제 결과 요청, mst 종료
 */
class MstPayProcessor @Inject constructor(
    private val getAllNPayCardUseCase: GetAllNPayCardUseCase,
    private val getMstOtcUseCase: GetMstOtcUseCase,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val paymentSessionManager: PayAppPaymentSessionManager,
    private val postMstPaymentStateUseCase: PostMstPaymentStateUseCase,
    private val payExceptionUiHandler: PayExceptionUiHandler,
    private val vibrationWrapper: ContextVibrator,
    private val wearEventBus: HandheldWearEventBus,
    private val appUiReadyProvider: ReadyStateHolder,
    private val bankAccountCache: PaymentAccountCoordinator,
    private val simSubscriptionProvider: SimSubscriptionProvider,
    private val coreAppConfig: AppInfo2,
) {

    /**
     * These lateinit fields are set only by bind (and partner and country by startPay), so calling
     * any other method earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PaymentViewModel
    private lateinit var _paymentUiState: MutableStateFlow<PaymentUiState>
    private lateinit var naverPayPaymentsMst: NaverPayPaymentsMst
    private lateinit var country: Country
    private lateinit var partner: String

    // 현재 mst job
    private var job: Job? = null

    // mst 송출 상태 관찰 job
    private var bindJob: Job? = null

    // region startMst
    fun startMst(paymentUiState: PaymentUiState.MstOtcSuccess) {
        // When the app UI is not ready, the whole block is skipped and disposeMst resets the state
        // to Init instead.
        runWhenMstForeground {
            // The same expiry value is passed to the SDK and later used to reset the countdown on
            // SignalStarted.
            val expireTimeSec = paymentUiState.otc.expireTimeSec

            // Starts the signal with the OTC and its signed values; the events it produces are
            // read by the collector below.
            naverPayPaymentsMst.startMst(
                paymentUiState.otc.otc,
                paymentUiState.otc.signedOtc,
                paymentUiState.otc.timestamp,
                paymentUiState.otc.signedTimestamp,
                expireTimeSec
            )
            Logger.info("[MST] startMst")

            // Replaces the current job, cancelling the previous stage, with a collector that lives
            // until dispose or the next replaceJob.
            replaceJob {
                naverPayPaymentsMst.mstEvents.collect { mstStatus ->
                    Logger.debug("mstStatus: $mstStatus")

                    // This is the token issued with this OTC; any InProgress or SignalStarted
                    // event carrying a different token is treated as a payment method change.
                    val currentToken = paymentUiState.otc.otc

                    // 송출 상태 = STOP
                    if (mstStatus == MstState.SignalStopped) {
                        // Stopped, canceled and waiting events are ignored here; the bind
                        // collector still disposes on cancel when the UI is not ready.
                        return@collect
                    }
                    // 송출 상태 = 취소
                    else if (mstStatus is MstState.SignalCanceled) {
                        return@collect
                    }
                    // 송출 상태 = "대기"
                    else if (mstStatus == MstState.Waiting) {
                        return@collect
                    }
                    // 송출 상태 = 진행 중
                    else if (mstStatus is MstState.InProgress) {
                        // If the token does not match, the MST has already been disposed with an
                        // inconsistency state, so the countdown update is skipped.
                        if (detectPaymentMethodChanging(currentToken, mstStatus.token, paymentUiState)) {
                            return@collect
                        }

                        // During transmission the countdown shown comes from the event itself.
                        viewModel.updateMstCountDown(mstStatus.countDown)
                    }
                    // 송출 상태 = 시작
                    else if (mstStatus is MstState.SignalStarted) {
                        // The same token check applies before the session is connected, so no
                        // session is opened for a stale OTC.
                        if (detectPaymentMethodChanging(currentToken, mstStatus.token, paymentUiState)) {
                            return@collect
                        }

                        // On start, the countdown resets to the full expiry, for example 180 when
                        // expireTimeSec is 180.
                        viewModel.updateMstCountDown(expireTimeSec)

                        // 결제소켓 연결 전에 상태를 미리 전환
                        _paymentUiState.value =
                            PaymentUiState.Ready(PaymentServiceType.MST, paymentUiState.card, paymentUiState.card)
                        // The payment session is connected only on SignalStarted, after the UI has
                        // been switched to Ready, so the socket starts as soon as the signal
                        // begins.
                        processPayInitSuccess(paymentUiState.otc, null, paymentUiState.card, partner, country)
                        return@collect
                    }
                    // 송출 상태 = 에러
                    else {
                        // Any other state counts as an error. disposeMst first sets Init, and the
                        // assignment that follows overwrites it, so MstSdkInternalError is the
                        // final state.
                        disposeMst(referrer = "mst 송출 상태 = $mstStatus")
                        _paymentUiState.value =
                            PaymentUiState.MstSdkInternalError(MstStatus.MstHardwareStatus(mstStatus), paymentUiState.card, naverPayPaymentsMst)
                        return@collect
                    }
                }
            }
        }
    }
    // endregion

    // region startPay
    fun startPay(bankAccount: WelriTecPaymentsBankAccount?, nPayCard: NPayCard = NPayCardDetail.EMPTY_CARD, partner: String, country: Country,
        referrer: String, useWarmLoading: Boolean) {
        // Only identifiers are logged: the account id, the card id, the referrer and the loading
        // mode.
        Logger.info("[initMst] account: ${bankAccount?.accId}, card: ${nPayCard.cid}, referrer: $referrer, useWarmLoading: $useWarmLoading")

        // These are stored for later stages; listenEnvStatus and the SignalStarted branch read
        // partner and country from here.
        this.country = country
        this.partner = partner

        // Cancels the running stage directly and launches eagerly, rather than through
        // replaceJob's lazy start.
        this.job?.cancel()
        this.job =
            viewModelScopeInstance.launch {
                // The only difference between the two modes is which loading state is shown, for
                // example WarmLoading when useWarmLoading is true.
                if (useWarmLoading) {
                    _paymentUiState.emit(PaymentUiState.WarmLoading(PaymentServiceType.MST))
                } else {
                    _paymentUiState.emit(PaymentUiState.ColdLoading(PaymentServiceType.MST))
                }

                // 환경 확인 후 결제 진행
                naverPayPaymentsMst.refreshEnvStatus()
                // The environment refresh runs before MstEnvCheck is emitted, and that state
                // carries the account and card that listenEnvStatus later passes to createOtc.
                _paymentUiState.emit(PaymentUiState.MstEnvCheck(bankAccount, nPayCard))
            }
    }
    // endregion

    // region bind
    fun bind(viewModel: PaymentViewModel, paymentUiState: MutableStateFlow<PaymentUiState>, naverPayPaymentsMst: NaverPayPaymentsMst) {
        // These must be set before any other method runs, because viewModelScopeInstance reads
        // viewModel.
        this.viewModel = viewModel
        this._paymentUiState = paymentUiState
        this.naverPayPaymentsMst = naverPayPaymentsMst

        // Re-binding cancels the earlier watcher, so only one bind collector runs per processor.
        this.bindJob?.cancel()
        this.bindJob =
            viewModelScopeInstance.launch {
                // This collector is separate from `job` and is not cancelled by disposeMst, so it
                // keeps watching across payments.
                naverPayPaymentsMst.mstEvents.collect { mstStatus ->
                    var isDispose = false

                    // 송출 시작
                    if (mstStatus is MstState.InProgress || mstStatus is MstState.SignalStarted) {
                        isDispose = true
                    }
                    // 송출 종료
                    else if (mstStatus is MstState.SignalCanceled) {
                        isDispose = true
                    }

                    // For example, if the app goes to the background during InProgress, the MST is
                    // stopped, the state returns to Init and the session is cancelled.
                    if (isDispose && !isAppUiReadyInstance) {
                        disposeMst(referrer = "bind중 포그라운드상태 아님")
                    }
                }
            }
    }
    // endregion

    // region createOtc
    private fun createOtc(bankAccount: WelriTecPaymentsBankAccount?, nPayCard: NPayCard, partner: String) {
        // Replaces the running stage, which is normally the listenEnvStatus collector that called
        // this function.
        replaceJob {
            _paymentUiState.emit(PaymentUiState.MstOtcStart)

            // Validation throws and OTC fetch errors are both caught here and sent to onFailure
            // instead of escaping the job.
            runCatching {
                val nPayCardList: NPayCardList?

                viewModel.validateNPayCard(nPayCard)

                // 카드 미선택
                if (nPayCard == NPayCardDetail.EMPTY_CARD) {
                    // With no card selected, all card checks are skipped and the OTC is later
                    // issued against an auto-charge account.
                    viewModel.prepareAccountPayment()
                }
                // 카드 유효성 검사
                else {
                    // Fetches the current server record for the selected card id.
                    nPayCardList = getAllNPayCard(nPayCard.cid)

                    // An empty list means the card no longer exists and raises the
                    // AppResultCardDeleted error.
                    if (!hasCard(nPayCardList)) {
                        throwCardDeleted()
                    }

                    // Only the first entry is checked; hasCard above makes first() safe here.
                    val targetCard = firstCard(nPayCardList)
                    val signature = nPayCardList.signatureImage

                    // 카드 사용 불가 상태
                    if (!targetCard.isMstPayable()) {
                        // Checks run in this order: server service status, then the locally
                        // blocked list (reported as BLOCKED), then an empty signature.
                        throw CardUnavailableStatusException(targetCard.serviceStatus)
                    } else if (paymentInMemoryRepository.isCardUnavailable(targetCard.cid)) {
                        throw CardUnavailableStatusException(NPayCreditCardServiceStatus.BLOCKED)
                    }
                    // 시그니처 검증
                    else if (signature.isEmpty()) {
                        throwSignatureEmpty()
                    }
                }

                // Reached only when every check has passed; its MstOtc becomes the onSuccess
                // value.
                getMstOtc(bankAccount, nPayCard, country)
            }
                .onSuccess { otc ->
                    viewModel.setParentAgreementUrl(otc.parentAgreementUrl)

                    // The success state carries the caller's nPayCard, not the refreshed
                    // targetCard.
                    _paymentUiState.emit(PaymentUiState.MstOtcSuccess(nPayCard, otc))
                }
                .onFailure { throwable ->
                    Logger.error("[MST] createOtc failed: $throwable")
                    // The handler receives the full context so it can choose the error UI for MST.
                    payExceptionUiHandler.handleException(
                        viewModel,
                        PaymentServiceType.MST,
                        _paymentUiState,
                        throwable,
                        partner,
                        bankAccount,
                        nPayCard
                    )
                }
        }
    }

    private fun hasCard(nPayCardList: NPayCardList): Boolean = nPayCardList.cardList.isNotEmpty()

    /**
     * Throws NoSuchElementException on an empty list, which hasCard rules out.
     */
    private fun firstCard(nPayCardList: NPayCardList): NPayCardDetail = nPayCardList.cardList.first()

    private suspend fun getAllNPayCard(cid: String): NPayCardList {
        // The request is tagged with a fixed caller label string.
        return getAllNPayCardUseCase.execute(GetNPayCardListRequest(cid, "MstViewModel.createOtc()"))
    }

    private suspend fun getMstOtc(bankAccount: WelriTecPaymentsBankAccount?, card: NPayCard, country: Country): MstOtc {
        // Phone authentication runs before either request, and its version and token are sent with
        // the OTC request.
        val authResult = PaymentPhoneAuthUtil.authenticatePhoneNumber(simSubscriptionProvider, createCryptoManager(), coreAppConfig)

        // 카드 결제
        return if (card != NPayCardDetail.EMPTY_CARD) {
            // A card payment sends a null account and the selected card.
            getMstOtcUseCase.execute(
                NPayOfflineCommonDomesticRequest(
                    country.countryCode,
                    null,
                    card,
                    authVersion = authResult.authVersion,
                    authToken = authResult.authToken
                )
            )
        }
        // 카드 미선택: 자동충전 계좌로 발급
        else {
            val bankAccountList = viewModel.getAllBankAccountList()
            // Picks the auto-charge account and also returns an updated account list.
            val (autoCharge, newBankAccountList) = BankAccountSelectionUtil.selectAutoChargeAccount(bankAccount, bankAccountList, bankAccountCache, paymentInMemoryRepository)

            // An account payment sends the auto-charge account and a null card.
            val otc =
                getMstOtcUseCase.execute(
                    NPayOfflineCommonDomesticRequest(
                        country.countryCode,
                        autoCharge,
                        null,
                        authVersion = authResult.authVersion,
                        authToken = authResult.authToken
                    )
                )

            // 자동충전 계좌 목록 반영
            otc.copy(bankAccountList = newBankAccountList)
        }
    }
    // endregion

    // region 결제 세션 처리
    private suspend fun processPayInitSuccess(
        otc: MstOtc,
        bankAccount: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard,
        partner: String,
        country: Country
    ) {
        // The session runs in the view model's scope, not in `job`, so replacing the job leaves it
        // alone; disposeMst cancels it separately.
        val scope = viewModelScopeInstance

        val mstTxId = otc.mstTxId
        // The socket event name doubles as the session token.
        val socketToken = otc.socket.eventName

        // The session timeout is the OTC expiry plus 5000 ms; for example, an expireTimeMs of
        // 180000 gives 185000.
        paymentSessionManager.connectSession(
            scope,
            mstTxId,
            otc.socket.webSocketUrl,
            socketToken,
            otc.expireTimeMs + timeoutMillis,
            retrieveSessionState = ::pollSessionState
        ) { result ->
            // 현재 카드와 다른 카드의 이벤트는 무시
            if (!viewModel.isSameNPayCard(PaymentServiceType.MST, nPayCard)) {
                // Events are dropped if the view model's current MST card is no longer this card.
                return@connectSession
            }

            when (result) {
                // 결제액션 받음
                is PaymentSessionState.Progress -> {
                    Logger.info("[MST] PayComplete - nPayCard: ${nPayCard.cid}, paymentId: ${result.paymentId}")

                    // A Progress result carries the paymentId used to request the receipt.
                    viewModel.requestPaymentReceipt(result.paymentId, nPayCard, PaymentServiceType.MST, partner, country, bankAccount)

                    // The wear completion event is sent only for card payments, because account
                    // payments have no card id.
                    if (nPayCard != NPayCardDetail.EMPTY_CARD) {
                        wearEventBus.produceEvent(viewModelScopeInstance, WearEvent.Payment.Completed(nPayCard.cid))
                    }
                    // Passing false skips the Init reset, so the receipt flow's state is not
                    // overwritten.
                    disposeMst(false, "mst 결제 완료")
                }

                // 결제 초기화
                PaymentSessionState.Reserve -> {
                    // Reserve re-initialises MST through the view model with warm loading set to
                    // true, then vibrates.
                    viewModel.initMst(bankAccount, nPayCard, true, "MST 결제 웜 로딩")
                    vibrationWrapper.vibrate()
                }

                // 결제 실패
                is PaymentSessionState.Failure -> {
                    // When isEmpty() is true, the result's throwable is used; otherwise a
                    // PaymentStateException is built from the fail code and fail message.
                    val error =
                        if (result.isEmpty()) {
                            result.throwable
                        } else {
                            PaymentStateException(
                                resultCode = result.failCode,
                                resultMessage = result.failMessage,
                                nPayCard = nPayCard
                            )
                        }

                    payExceptionUiHandler.handleException(viewModel, PaymentServiceType.MST, _paymentUiState, error, partner, bankAccount, nPayCard)
                    vibrationWrapper.vibrate()
                    // Disposes without resetting to Init, so the error UI set by the handler stays
                    // visible.
                    disposeMst(false, "mst 결제 실패")
                }

                // 처리중
                PaymentSessionState.Complete -> {
                    // This branch stops only the signal; the job and session stay active until a
                    // later result or dispose.
                    Logger.info("[MST] PayProgress - nPayCard: ${nPayCard?.cid}, mstTxId: ${otc.mstTxId}")

                    // 처리중 상태일때 송출 종료 처리
                    stopMst("PayProgress 상태에서 mst 송출 중지")

                    // The Processing state is emitted after the signal stops.
                    _paymentUiState.emit(PaymentUiState.Processing(PaymentServiceType.MST))
                }

                // 세션 만료: 송출을 멈추고 초기 상태로 돌아간다
                PaymentSessionState.Expired -> disposeMst(referrer = "mst 결제 세션 만료")
            }
        }
    }

    /**
     * Passed to connectSession as the poller for session state by reserve id.
     */
    private suspend fun pollSessionState(reserveId: String) = postMstPaymentStateUseCase.execute(reserveId)
    // endregion

    // MST 송출 중지
    fun stopMst(referrer: String) {
        // Only stops the SDK signal; the state, job and session are left unchanged.
        Logger.info("[MST] stopMst - $referrer")

        naverPayPaymentsMst.stopMst()
    }

    private fun throwCardDeleted() {
        // Always throws; resultCode is the marker for a deleted card, and the other fields stay
        // empty.
        throw PayApiException(
            apiName = "getAllNPayCreditCard",
            gwCode = "",
            gwMessage = "",
            resultCode = "AppResultCardDeleted",
            resultMessage = ""
        )
    }

    private fun throwSignatureEmpty() {
        // Always throws, with the result code for a card that has no signature image.
        throw PayApiException(
            apiName = "getAllNPayCreditCard",
            gwCode = "",
            gwMessage = "",
            resultCode = "AppResultCodeSignatureIsEmpty",
            resultMessage = ""
        )
    }

    /**
     * Returns true and disposes when the token from the SDK differs from the OTC token this
     * processor issued.
     */
    private fun detectPaymentMethodChanging(currentToken: String, welritecToken: String, paymentUiState: PaymentUiState.MstOtcSuccess): Boolean {
        if (welritecToken != currentToken) {
            Logger.info("[MST] detectPaymentMethodChanging: currentToken($currentToken), welritecToken($welritecToken)")

            // Sets the inconsistency state before disposing; the false flag below keeps Init from
            // replacing it.
            viewModel.updatePaymentUiState(
                PaymentUiState.MstOtcInconsistencyDetected(paymentUiState.card)
            )

            disposeMst(false, "detectPaymentMethodChanging")
            return true
        }

        return false
    }

    /**
     * The teardown order is: cancel the current job, stop the signal, optionally reset to Init,
     * then cancel the payment session; bindJob keeps running.
     */
    fun disposeMst(forceInitState: Boolean = true, referrer: String) {
        job?.cancel()
        job = null

        stopMst("dispose mst($referrer)")

        if (forceInitState) {
            _paymentUiState.value = PaymentUiState.Init(PaymentServiceType.MST)
        }

        paymentSessionManager.cancelSession()
    }

    /**
     * Holds the extra margin added to the session timeout in processPayInitSuccess.
     */
    private companion object {
        // 결제 세션 만료 시각에 더하는 여유 시간(ms)
        const val timeoutMillis = 5000L
    }

    // mst 관련한 작업은 포그라운드상태서만 작동되도록..
    private fun runWhenMstForeground(actionOnMstIsForeground: () -> Unit) {
        // Checked once, when the call is made; a later change to the UI readiness is caught only
        // by the bind collector.
        if (isAppUiReadyInstance) {
            actionOnMstIsForeground.invoke()
        } else {
            disposeMst(referrer = "mst 포그라운드상태 아님")
        }
    }

    fun listenEnvStatus(paymentUiState: PaymentUiState.MstEnvCheck) {
        // Collects the environment state in the job slot. On Ready, createOtc's replaceJob cancels
        // this collector, so OTC creation happens once per listen.
        replaceJob {
            naverPayPaymentsMst.envStatus
                .collect {
                    Logger.debug("mst envStatus.value: $it")

                    // Undetermined is ignored while waiting; any state other than Ready or
                    // Undetermined disposes MST and reports an environment error.
                    if (it == MstAvailabilityState.Ready) {
                        createOtc(paymentUiState.bankAccount, paymentUiState.card, partner)
                    } else if (it != MstAvailabilityState.Undetermined) {
                        disposeMst(referrer = "mst 환경 상태 = $it")
                        // This is set after disposeMst's Init reset, so the error is the final
                        // state.
                        _paymentUiState.value = PaymentUiState.MstSdkInternalError(MstStatus.MstEnvironmentStatus(it), paymentUiState.card, naverPayPaymentsMst)
                    }
                }
        }
    }

    /**
     * The SDK's shared crypto manager instance is passed to phone authentication.
     */
    private fun createCryptoManager() = WelriTecPaymentsCryptoManager.getInstance()

    //region MstPayProcessor CoroutineScope 관련
    private val viewModelScopeInstance: CoroutineScope
        get() = this.viewModel.viewModelScope
    /**
     * Starting lazily lets replaceJob store the job before it runs, so code inside the block that
     * cancels `job` sees the new job.
     */
    private fun launchJob(block: suspend CoroutineScope.() -> Unit) =
        viewModelScopeInstance.launch(start = CoroutineStart.LAZY, block = block)
    /**
     * Keeps at most one stage running in `job` at a time.
     */
    private fun replaceJob(block: suspend CoroutineScope.() -> Unit) { // manage job variable
        // The old job is cancelled before the new one is created.
        job?.cancel()
        val newJob = launchJob(block)

        // The new job is assigned before start, so the block never sees a stale `job`.
        job = newJob
        // Execution of the new stage begins only here.
        newJob.start()
    }
    //endregion

    //region isAppUiReady 확인
    private val isAppUiReadyInstance: Boolean
        get() = appUiReadyProvider.isReady()
    //endregion
}
