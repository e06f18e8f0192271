package com.pririnor.payapp.feature.pay.ui

import ai.ezl.card.EzlCardInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.welritec.res.TransportSdk
import app.payment.model.GetNPayCardListRequest
import app.payment.model.NPayCard
import app.payment.model.NPayCardList
import app.payment.model.OpenBankingAgreement
import app.payment.model.SelbeLorAgreement
import app.payment.model.RightAwayPaymentRequest
import app.payment.overseas.PaymentUiState
import app.wear.auth.WearEvent
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.common.app.engage.notice.usecase.DeleteDeniedImplicitlyAppNoticesUseCase
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.EstimatedCurrencyInfo
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPaySignatureUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostOpenBankingAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetEstimatedCurrencyUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasAgreementUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.mst.MstPayProcessor
import com.pririnor.payapp.feature.pay.ui.npay.SelbeLorProcessor
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlin.g0_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import welritec.payments.model.WelriTecPaymentsBankAccountList

@HiltViewModel
class PaymentViewModel : ViewModel(), RightAwayPaymentHandler {
    private lateinit var selbeLorProcessor: SelbeLorProcessor
    private var mstPayProcessor: MstPayProcessor? = null
    private lateinit var lazyMstPayment: g0_2
    private var countDownJob: Job? = null

    private var isPaymentStarted: Boolean = false
    private var isPaymentConfirmed: Boolean = false
    private var isAgreementRequested: Boolean = false
    private var isProcessing: Boolean = false

    private lateinit var getAllNPayCardUseCase: GetAllNPayCardUseCase
    private lateinit var postOpenBankingAgreementUseCase: PostOpenBankingAgreementUseCase
    private lateinit var postNPaySignatureUseCase: PostNPaySignatureUseCase
    private lateinit var postRightAwayPayStateUseCase: PostRightAwayPayStateUseCase
    private lateinit var getAllBankAccountUseCase: GetAllBankAccountUseCase
    private lateinit var deleteDeniedImplicitlyAppNoticesUseCase: DeleteDeniedImplicitlyAppNoticesUseCase
    private lateinit var overseasAgreementUseCase: PostOverseasAgreementUseCase
    private lateinit var estimatedCurrencyUseCase: GetEstimatedCurrencyUseCase
    private lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    private lateinit var apiRouterAccessor: ApiRouterFacade
    private lateinit var appBaseApiRouterAccessor: ApiRouterFacade

    lateinit var paymentResultState: StateFlow<PaymentUiState>

    lateinit var estimatedCurrencyFlow: StateFlow<EstimatedCurrencyInfo>

    lateinit var isBankAccountSelectedFlow: StateFlow<Boolean>

    lateinit var completionFlow: MutableStateFlow<Boolean>

    lateinit var isSignatureLoadingFlow: MutableStateFlow<Boolean>

    private suspend fun getLoginUser(): EzlCardInfo = TransportSdk.getClient().fetchUser()

    /**
     * Readiness is the same flow as bank account selection, so both always emit the same values.
     */
    fun getNPayCardReadyFlow(): StateFlow<Boolean> = isBankAccountSelectedFlow

    // Only a missing open banking agreement is rethrown; other failures map to a result.
    suspend fun getAllBankAccountList(): WelriTecPaymentsBankAccountList =
        try {
            getAllBankAccountUseCase.execute()
        } catch (e: java.util.concurrent.CancellationException) {
            // Coroutine cancellation is caught here too, so a cancelled load returns a cancelled
            // result instead of propagating to the caller.
            WelriTecPaymentsBankAccountList.cancelled()
        } catch (e: Throwable) {
            when {
                // This code is rethrown so the caller can request the open banking agreement. Any
                // other PayApiException becomes a plain failure result.
                e is PayApiException && e.resultCode == "needOpenBankingAgreement" -> {
                    throw e
                }

                else -> {
                    WelriTecPaymentsBankAccountList.failure()
                }
            }
        }

    private suspend fun requestNPayCardSignature(request: GetNPayCardListRequest): NPayCardList = getAllNPayCardUseCase.execute(request)

    fun getChatbotUrl(): String = PayUrlMapper.getChatBotUrl(apiRouterAccessor, PayStaticUrl.CHATBOT_URL)

    private suspend fun postNPaySignature(signature: String) {
        postNPaySignatureUseCase.execute(signature)
    }

    private suspend fun postOpenBankingAgreement(): OpenBankingAgreement = postOpenBankingAgreementUseCase.execute()

    /**
     * Reads the in-memory repository only, so it reflects whatever card was last stored there
     * without calling the server.
     */
    fun getCurrentNPayCard(): NPayCardDetail = paymentInMemoryRepository.findLastUsedCard()

    private suspend fun postOverseasAgreement(partner: String): SelbeLorAgreement = overseasAgreementUseCase.execute(partner)

    fun getAuthType(nPayCard: NPayCard): String =
        when (nPayCard) {
            // Only a card equal to the empty card gets the first auth type. Any other card,
            // including an unknown one, gets NAVERPAY_AUTH.
            NPayCardDetail.getEmptyCard() -> "BCPAYBOOC"
            else -> "NAVERPAY_AUTH"
        }

    fun postSignature(
        card: NPayCard,
        newSignature: String,
        onSuccess: (signature: String) -> Unit,
        onAlreadySignatureRegistered: () -> Unit,
        onFail: (error: Throwable) -> Unit,
    ): Job =
        viewModelScope.launch {
            // Failures are handled inside the coroutine and reported only through the callbacks.
            // The returned Job just allows cancelling.
            runCatching {
                postNPaySignature(newSignature)
            }.onSuccess {
                // The new signature is stored before the wear event and onSuccess, so both see the
                // updated repository value.
                paymentInMemoryRepository.setSignature(newSignature)
                wearEventBus.send(
                    this,
                    WearEvent.Pay.Signature.REGISTERED,
                )
                onSuccess(newSignature)
            }.onFailure {
                Logger.error(it.stackTraceToString())
                when {
                    it is PayApiException ->
                        when {
                            it.hasAlreadySignatureRegistered() -> {
                                // When the server reports a signature already registered, the
                                // stored one is fetched again through the card list. This path
                                // never reports onSuccess.
                                val signature = refreshSignature(cid = card.cid)

                                when {
                                    // A refresh that fails or returns nothing passes the original
                                    // registration error to onFail, not the refresh error.
                                    signature.isNullOrEmpty() -> onFail(it)
                                    else -> {
                                        paymentInMemoryRepository.setSignature(signature)
                                        onAlreadySignatureRegistered()
                                    }
                                }
                            }

                            else -> onFail(it)
                        }

                    else -> onFail(it)
                }
            }
        }

    private suspend fun getEstimatedCurrency(
        countryCode: String,
        currency: String,
    ): EstimatedCurrencyInfo = estimatedCurrencyUseCase.execute(GetEstimatedCurrencyUseCase.Param(countryCode, currency))

    fun getEstimatedCurrencyFlow(): StateFlow<EstimatedCurrencyInfo> = estimatedCurrencyFlow

    private suspend fun postRightAwayPayState(rightAwayPaymentRequest: RightAwayPaymentRequest) {
        postRightAwayPayStateUseCase.execute(rightAwayPaymentRequest)
    }

    private suspend fun refreshSignature(cid: String): String? =
        runCatching {
            // Every failure is logged at debug level and turned into null, so callers cannot tell
            // a failed request from a card list without a signature.
            requestNPayCardSignature(GetNPayCardListRequest(cid, callArea = "NPayViewModel.refreshSignature()")).signature
        }.onFailure {
            Logger.debug("Failed to refresh signature: ${it.stackTraceToString()}")
        }.getOrNull()

    fun markSignatureRefreshed() {
        // Only isPaymentConfirmed is set here. isPaymentStarted is set separately by
        // markSignatureFlowDone.
        isPaymentConfirmed = true
    }

    fun markSignatureFlowDone() {
        isPaymentStarted = true
    }

    fun getOverseasPrivacyProvisionUrl(): String =
        PayUrlMapper.buildStaticPageUrl(
            appBaseApiRouterAccessor,
            PayStaticUrl.OVERSEAS_GLN_THIRD_PARTY_PRIVACY_PROVISION,
        )
}
