/*
 * Runs one overseas code attempt at a time for a PaymentViewModel, in the same shape as the
 * domestic processor. attach must come first to set the lateinit view model and state flow, init
 * launches the issue job, and the session callback moves the flow on. There is no card check here.
 * Instead, the partner's agreement decides between issuing codes and emitting OverseasAgreement,
 * and the receipt is fetched in this class and shown as Finished. Reserve and Expired both call
 * init again, so codes are re-issued until payment, failure or dispose.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.viewModelScope
import app.info.AppInfo2
import app.payment.model.NPayCard
import app.payment.model.NPayFamilyPaymentInfo
import app.payment.model.SelbeLorMeansOfPayment
import app.payment.overseas.PaymentUiState
import app.telephony.sim.SimSubscriptionProvider
import com.pririnor.payapp.common.performance.PerformanceMeter
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.exception.PaymentStateException
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasQrCodeUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasCpmPaymentStateUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasReceiptUseCase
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
import selbelor.model.ReceiptRequest
import selbelor.model.SelbeLorQrCodeRequest

/**
 * The overseas payment codes of the pay screen (the partner's QR and barcode): asks for the
 * partner's agreement first, issues the codes charged to the auto-charge account, shows them as
 * Ready and follows the payment session up to the receipt.
 */
class SelbeLorProcessor @Inject constructor(
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val payExceptionUiHandler: PayExceptionUiHandler,
    private val simSubscriptionProvider: SimSubscriptionProvider,
    private val coreAppConfig: AppInfo2,
    private val bankAccountCache: PaymentAccountCoordinator,
    private val paymentSessionManager: PayAppPaymentSessionManager,
    private val getOverseasQrCodeUseCase: GetOverseasQrCodeUseCase,
    private val getOverseasAgreementUseCase: GetOverseasAgreementUseCase,
    private val postOverseasCpmPaymentStateUseCase: PostOverseasCpmPaymentStateUseCase,
    private val postOverseasReceiptUseCase: PostOverseasReceiptUseCase,
    private val performanceMeter: PerformanceMeter,
) {
    /**
     * Both fields are set only by attach, so calling init before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PaymentViewModel
    private lateinit var paymentUiState: MutableStateFlow<PaymentUiState>

    /**
     * Holds the latest init run, which the next init or dispose cancels.
     */
    private var job: Job? = null

    fun attach(viewModel: PaymentViewModel, paymentUiState: MutableStateFlow<PaymentUiState>) {
        this.viewModel = viewModel
        this.paymentUiState = paymentUiState
    }

    /**
     * cardDetail plays no part in issuing the codes; it is only passed on to Ready, Finished and
     * the error handler. isWarmLoading is true for the re-issues requested from the session
     * callback.
     */
    fun init(
        bankAccount: WelriTecPaymentsBankAccount?,
        cardDetail: NPayCard,
        payType: String,
        country: Country,
        entryPoint: String,
        isWarmLoading: Boolean,
    ) {
        Logger.info("[OVERSEAS] init - partner: $payType, account: ${bankAccount?.accId}, entryPoint: $entryPoint")
        // Cancelling the older run first keeps at most one issue run live.
        job?.cancel()
        job = viewModel.viewModelScope.launch {
            paymentUiState.emit(
                if (isWarmLoading) PaymentUiState.WarmLoading(PaymentServiceType.OVERSEAS_CODES)
                else PaymentUiState.ColdLoading(PaymentServiceType.OVERSEAS_CODES)
            )
            // The block yields null when the partner has not agreed, which lets onSuccess tell the
            // two outcomes apart. Exceptions, including cancellation, go to onFailure.
            runCatching {
                // Without the partner's agreement no code is issued.
                if (getOverseasAgreementUseCase.execute(payType)?.isAgreed != true) {
                    // Both a null agreement response and isAgreed set to false end up here,
                    // because only true passes the test.
                    null
                } else {
                    // Phone authentication, account selection and the code request run only after
                    // agreement and in this order; the first exception skips the rest.
                    val authResult = PaymentPhoneAuthUtil.authenticatePhoneNumber(
                        simSubscriptionProvider,
                        WelriTecPaymentsCryptoManager.getInstance(),
                        coreAppConfig,
                    )
                    val bankAccountList = viewModel.getAllBankAccountList()
                    // selectAutoChargeAccount returns the account the codes are charged to and the
                    // list to show, which is kept in the means of payment.
                    val (autoCharge, newBankAccountList) = BankAccountSelectionUtil.selectAutoChargeAccount(
                        bankAccount,
                        bankAccountList,
                        bankAccountCache,
                        paymentInMemoryRepository,
                    )
                    val info = getOverseasQrCodeUseCase.execute(SelbeLorQrCodeRequest(payType, autoCharge, country, authResult))
                    SelbeLorMeansOfPayment(info, payType, newBankAccountList)
                }
            }.onSuccess { meansOfPayment ->
                if (meansOfPayment == null) {
                    // No session is opened in this case; the screen shows the agreement step for
                    // this partner instead.
                    paymentUiState.emit(PaymentUiState.OverseasAgreement(payType))
                } else {
                    paymentUiState.emit(PaymentUiState.Ready(PaymentServiceType.OVERSEAS_CODES, meansOfPayment, cardDetail))
                    // The session uses the issued info's reserveId and socket, so it belongs to
                    // the codes on screen.
                    connectSession(meansOfPayment.selbeLorInfo, bankAccount, cardDetail, payType, country, entryPoint)
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                Logger.error("[OVERSEAS] init failed: $throwable")
                payExceptionUiHandler.handleException(
                    viewModel,
                    PaymentServiceType.OVERSEAS_CODES,
                    paymentUiState,
                    throwable,
                    payType,
                    bankAccount,
                    cardDetail,
                )
            }
        }
    }

    private fun connectSession(
        info: NPayFamilyPaymentInfo,
        bankAccount: WelriTecPaymentsBankAccount?,
        cardDetail: NPayCard,
        partner: String,
        country: Country,
        entryPoint: String,
    ) {
        // The deadline is expireTimeMs plus TIMEOUT_MILLIS; for example, 120000 gives 125000.
        // Polling goes through OverseasPollSessionState, which holds this processor.
        paymentSessionManager.connectSession(
            viewModel.viewModelScope,
            info.reserveId,
            info.socket.webSocketUrl,
            info.socket.eventName,
            info.expireTimeMs + TIMEOUT_MILLIS,
            retrieveSessionState = OverseasPollSessionState(this),
        ) { result ->
            when (result) {
                is PaymentSessionState.Progress -> {
                    Logger.info("[OVERSEAS] PayComplete - partner: $partner, paymentId: ${result.paymentId}")
                    // The paymentId is stored before the receipt call, so it stays stored even if
                    // that call fails.
                    paymentInMemoryRepository.setPaymentId(result.paymentId)
                    // The receipt is fetched inside this callback. On success its event page URL
                    // is stored and Finished is emitted; on failure the error handler sets the
                    // state.
                    runCatching {
                        postOverseasReceiptUseCase.execute(ReceiptRequest(partner, country.countryCode, result.paymentId))
                    }.onSuccess { receipt ->
                        paymentInMemoryRepository.setEventPageUrl(receipt.eventPageUrl)
                        paymentUiState.emit(
                            PaymentUiState.Finished(PaymentServiceType.OVERSEAS_CODES, receipt, partner, country, bankAccount, cardDetail)
                        )
                    }.onFailure { throwable ->
                        payExceptionUiHandler.handleException(
                            viewModel,
                            PaymentServiceType.OVERSEAS_CODES,
                            paymentUiState,
                            throwable,
                            partner,
                            bankAccount,
                            cardDetail,
                        )
                    }
                    // The session is closed after the receipt attempt, whether it succeeded or
                    // failed.
                    paymentSessionManager.cancelSession()
                }

                PaymentSessionState.Reserve, PaymentSessionState.Expired -> {
                    // Both events issue new codes with WarmLoading, and init cancels the current
                    // run first.
                    init(bankAccount, cardDetail, partner, country, entryPoint, isWarmLoading = true)
                }

                is PaymentSessionState.Failure -> {
                    // If result.isEmpty() is true, its throwable is used as it is. Otherwise
                    // failCode and failMessage become a PaymentStateException for this card.
                    val error = if (result.isEmpty()) {
                        result.throwable
                    } else {
                        PaymentStateException(result.failCode, result.failMessage, nPayCard = cardDetail)
                    }
                    payExceptionUiHandler.handleException(
                        viewModel,
                        PaymentServiceType.OVERSEAS_CODES,
                        paymentUiState,
                        error,
                        partner,
                        bankAccount,
                        cardDetail,
                    )
                    paymentSessionManager.cancelSession()
                }

                PaymentSessionState.Complete -> {
                    // Only the screen state changes; the session stays open.
                    paymentUiState.emit(PaymentUiState.Processing(PaymentServiceType.OVERSEAS_CODES))
                }
            }
        }
    }

    /**
     * Fetches a session's state by its id. It is public so the OverseasPollSessionState built in
     * connectSession, which holds this processor, can call it.
     */
    suspend fun pollSessionState(sessionId: String): PaymentSessionState =
        postOverseasCpmPaymentStateUseCase.execute(sessionId)

    /** Stops the running issue and the session; the shown state stays as it is. */
    fun dispose() {
        // The issue run is cancelled and cleared before the session is closed.
        job?.cancel()
        job = null
        paymentSessionManager.cancelSession()
    }

    private companion object {
        // Spare time added to the codes' expiry before the session gives up (ms).
        const val TIMEOUT_MILLIS = 5000L
    }
}
