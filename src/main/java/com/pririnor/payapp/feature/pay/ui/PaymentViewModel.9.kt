package com.pririnor.payapp.feature.pay.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.app.engage.notice.usecase.DeleteDeniedImplicitlyAppNoticesUseCase
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.feature.pay.core.domain.entity.EstimatedCurrencyInfo
import com.pririnor.payapp.feature.pay.core.domain.entity.LastCalledPayment
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetEstimatedCurrencyUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.model.NPayCard
import app.payment.overseas.PaymentUiState
import remoteview.RemoteViewRefreshable
import app.wear.auth.WearEvent

@HiltViewModel
class PaymentViewModel @Inject constructor(
    internal val postNPayAgreementUseCase: PostNPayAgreementUseCase,
    internal val getAllNPayCardUseCase: GetAllNPayCardUseCase,
    internal val postRightAwayPayStateUseCase: PostRightAwayPayStateUseCase,
    internal val getAllBankAccountUseCase: GetAllBankAccountUseCase,
    internal val deleteDeniedImplicitlyAppNoticesUseCase: DeleteDeniedImplicitlyAppNoticesUseCase,
    // overseas
    internal val estimatedCurrencyUseCase: GetEstimatedCurrencyUseCase,
    internal val paymentEvents: RemoteViewRefreshable,
    internal val appCommonPreferenceRepository: AppCommonPreferenceRepository,
    internal val paymentUiStateFlow: StateFlow<PaymentTabState>,
    internal val paymentState: StateFlow<LastCalledPayment?>,
) : ViewModel(), OverseasPaymentHandler {

    /**
     * 예상 현지화폐 환율 정보 업데이트
     */
    fun updateEstimatedCurrency(countryCode: String) = viewModelScope.launch {
        val overseasConfigurations = paymentInMemoryRepository.configurationsFlow.value

        val countryConfig = overseasConfigurations.supportedCountryMap[countryCode]
        if (countryConfig == null) {
            // An unsupported country goes straight to failure, with no loading state emitted
            // first.
            estimatedCurrencyInfoStateFlow.emit(EstimatedCurrencyInfo.failure())

            Logger.error("updateEstimatedCurrency failed: countryConfig is null for countryCode=$countryCode")

            return@launch
        }
        // Loading is emitted only once a country config exists, so observers see loading followed
        // by success or failure.
        estimatedCurrencyInfoStateFlow.emit(EstimatedCurrencyInfo.loading())

        val currentCountryCurrency = countryConfig.currencyNameValue

        // Any exception from the estimate becomes a failure state instead of propagating out of
        // the coroutine.
        runCatching { estimateCurrency(countryCode, currentCountryCurrency) }
            .onSuccess {
                estimatedCurrencyInfoStateFlow.emit(it)

                Logger.debug("getEstimatedCurrencyInfo success: $it")
            }.onFailure {
                estimatedCurrencyInfoStateFlow.emit(EstimatedCurrencyInfo.failure())

                Logger.error("getEstimatedCurrencyInfo failed: ${it.stackTraceToString()}")
            }
    }

    internal fun agreeCardPayment(
        paymentServiceType: PaymentServiceType,
        targetNPayCard: NPayCard,
        onSuccess: () -> Unit,
        onFail: (Throwable) -> Unit,
    ) = viewModelScope.launch {
        runCatching {
            checkCardPaymentEligibility(true)
        }.onSuccess {
            // Order on success: the caller's callback, then the wear event, then the in-memory
            // agreement flag. The retry or signature step below runs only after the flag is set.
            onSuccess()
            wearEventBus.post(
                this,
                WearEvent.Payment.CardAgreement.AGREED,
            )
            // 카드 사용 동의 여부 저장
            paymentInMemoryRepository.setCardAgreed(true)

            // A stored signature lets the last payment be retried straight away; without one, the
            // UI is asked for a signature for this same card instead.
            if (paymentInMemoryRepository.signatureFlow.value.isNotEmpty()) {
                retryLastPayment("카드 사용 동의. agreeCardPayment()")
            } else {
                paymentStepState.emit(
                    PaymentUiState.NeedSignature(
                        paymentServiceType = paymentServiceType,
                        nPayCard = targetNPayCard,
                    ),
                )
            }
        }.onFailure {
            Logger.debug(it.stackTraceToString())
            // On failure no wear event is posted and the agreement flag is left unchanged; the
            // caller gets the throwable.
            onFail(it)
        }
    }

    internal fun isSameNPayCard(paymentServiceType: PaymentServiceType, currentNPayCard: NPayCard): Boolean {
        val nPayCard = paymentState.value?.card
        // With no last payment or no card on it, the left side is null, so this is false unless
        // the current card's cid is null too.
        val isCidCorresponded = nPayCard?.cid() == currentNPayCard.cid()

        Logger.info(
            "[${paymentServiceType.name}] PayExpired - " +
                "nPayCard: ${currentNPayCard.cid()}, " +
                "previousCard: $nPayCard, " +
                "isCidCorresponded: $isCidCorresponded"
        )

        return isCidCorresponded
    }
}
