package com.pririnor.welritec.payments.mpm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mpm.alipay.AlipayMpmIdentification
import app.mpm.alipay.MpmPaymentExchangeRate
import app.mpm.alipay.PointState
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsRightAwayPayStatus
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsCreateSessionKeyUseCase
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsGetRightAwayPayStatusUseCase
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsUpdateRightAwayPayStatusUseCase
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPhoneNumberValidationState
import com.pririnor.welritec.payments.mpm.domain.entity.PaymentOption
import com.pririnor.welritec.payments.mpm.domain.usecase.GetCreditCardListUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmPaymentExchangeRateUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetSessionStateUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveOverseasMpmUseCase
import com.pririnor.welritec.payments.mpm.ui.MpmState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class MpmPaymentViewModel(
    private val cache: WelriTecPaymentsCache,
    private val creditCardListUseCase: GetCreditCardListUseCase,
    private val sessionStateUseCase: GetSessionStateUseCase,
    private val updateRightAwayPayStatusUseCase: WelriTecPaymentsUpdateRightAwayPayStatusUseCase,
    private val getRightAwayPayStatusUseCase: WelriTecPaymentsGetRightAwayPayStatusUseCase,
    private val createSessionKeyUseCase: WelriTecPaymentsCreateSessionKeyUseCase,
    private val exchangeRateUseCase: GetMpmPaymentExchangeRateUseCase,
    private val reserveOverseasMpmUseCase: ReserveOverseasMpmUseCase,
) : ViewModel() {
    private var completionCallback: (() -> Unit)? = null
    private var cachedRequestId: Long = 0

    private val uiEvents: MutableStateFlow<MpmState>
    /**
     * This is the same flow exposed read-only, so only this class can push new states.
     */
    internal val checkoutState: StateFlow<MpmState> = uiEvents

    private val agreementState: StateFlow<AlipayMpmIdentification>

    private val loadingState: StateFlow<Boolean>

    private val phoneValidationState: StateFlow<MpmPhoneNumberValidationState>

    private val mutableSelectedAccount: MutableStateFlow<PaymentOption?>
    private val paymentMethod: StateFlow<PaymentOption?> = mutableSelectedAccount

    private val accountList: StateFlow<List<PaymentOption>>

    private val isLoadingState = MutableStateFlow(false)

    private val amount: StateFlow<Long>

    private val exchangeRateState: MutableStateFlow<MpmPaymentExchangeRate>

    private val loading = MutableStateFlow(false)

    private val decodeOriginState: MutableStateFlow<WelriTecAlipayDecoder.DecodeOrigin>

    private val decodeOrigin: StateFlow<WelriTecAlipayDecoder.DecodeOrigin>

    private val bannerInfoFlow: StateFlow<PointState>

    internal fun getUiState2() = checkoutState

    internal fun getLoadingState(): StateFlow<Boolean> = loadingState

    internal fun getPaymentMethods(): StateFlow<List<PaymentOption>> = accountList

    internal fun getPaymentMethod(): StateFlow<PaymentOption?> = paymentMethod

    internal fun getPhoneNumberValidationState(): StateFlow<MpmPhoneNumberValidationState> = phoneValidationState

    internal fun setRightAwayPayEnabled(isEnabled: Boolean) {
        isLoadingState.value = isEnabled
    }

    internal fun setSelected(selected: Boolean) {
        // tryEmit on a MutableStateFlow always succeeds, so its result needs no check.
        loading.tryEmit(selected)
    }

    internal fun setPaymentMethod(paymentMethod: PaymentOption) {
        this.mutableSelectedAccount.value = paymentMethod
    }

    // Falls back to OFF when the status can't be fetched.
    private suspend fun getRightAwayPayStatus(): WelriTecPaymentsRightAwayPayStatus {
        val recentlyUsed = runCatching {
            getRightAwayPayStatusUseCase.getRightAwayPayStatus(isPartnerSupported())
        }.getOrElse {
            WelriTecPaymentsRightAwayPayStatus.OFF
        }

        // The OFF fallback is cached too, so the cache always matches what this method returns.
        cache.setRightAwayPayStatus(recentlyUsed)

        return recentlyUsed
    }

    private suspend fun updateRightAwayPayStatus(
        useRightAwayPay: Boolean,
        sessionKey: String
    ) {
        runCatching {
            val param = WelriTecPaymentsUpdateRightAwayPayStatusUseCase.RightAwayPayParam(
                useRightAwayPay,
                sessionKey,
                isPartnerSupported()
            )
            updateRightAwayPayStatusUseCase.execute(param)
        }.onSuccess {
            // The cache is written only after the server call succeeds. On failure the previously
            // cached status stays in place, and the error is logged, not rethrown.
            cache.setRightAwayPayStatus(
                if (useRightAwayPay) {
                    WelriTecPaymentsRightAwayPayStatus.ON
                } else {
                    WelriTecPaymentsRightAwayPayStatus.OFF
                }
            )
        }.onFailure { throwable ->
            logFailure("updateRightAwayPayStatus", throwable)
        }
    }

    private suspend fun getPaymentExchangeRate(
        currency: String,
        partnerType: MpmPartnerType
    ) {
        runCatching {
            val param = GetMpmPaymentExchangeRateUseCase.Param(currency, partnerType)
            exchangeRateUseCase.execute(param)
        }.onSuccess {
            // On failure nothing is emitted, so the last known rate stays current and no error
            // reaches the caller.
            exchangeRateState.emit(it)
        }
    }

    fun saveBankAccount(bankAccount: WelriTecPaymentsBankAccount) {
        cache.setBankAccount(bankAccount)
    }

    suspend fun getSessionState(reserveId: String): PaymentSessionState {
        // Unlike the other lookups here, failures are not caught and propagate to the caller.
        return sessionStateUseCase.execute(reserveId)
    }

    fun updateMpmUiState(mpmUiState: MpmState) = viewModelScope.launch {
        // Emitting into a StateFlow never suspends. A state equal to the current one is dropped,
        // so collectors do not see it again.
        uiEvents.emit(mpmUiState)
    }

    fun updatePendingMpmUiState(mpmUiState: MpmState) = viewModelScope.launch {
        uiMessages.emit(mpmUiState)
    }

    internal companion object {
        /**
         * 900_000 ms is 15 minutes.
         */
        const val SESSION_TIMEOUT_MILLIS = 900_000L
    }
}
