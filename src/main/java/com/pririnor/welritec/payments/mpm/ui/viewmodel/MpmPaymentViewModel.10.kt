package com.pririnor.welritec.payments.mpm.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.session.PaymentSessionManager
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayClient
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmLocationBasedServiceAgreementUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmSessionConnectionInfoUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveMpmUseCase
import com.pririnor.welritec.payments.mpm.secure.MpmCountryProvider
import com.pririnor.welritec.payments.mpm.ui.MpmState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mpmmodel.MpmReserveResponse
import app.mpm.alipay.MpmSessionConnectionInfo
import app.mpm.alipay.PointState
import app.mpm.alipay.ProvisionState
import welritec.payments.model.OverseasPreconditionState

@HiltViewModel
internal class MpmPaymentViewModel @Inject constructor(
    private val cache: WelriTecPaymentsCache,
    private val countryProvider: MpmCountryProvider,
    private val locationServiceAgreementUseCase: GetMpmLocationBasedServiceAgreementUseCase,
    private val sessionManager: PaymentSessionManager,
    private val alipayHelper: WelriTecAlipayClient,
    private val mpmSessionConnectionInfoUseCase: GetMpmSessionConnectionInfoUseCase,
    private val mpmReserveUseCase: ReserveMpmUseCase,
) : ViewModel() {
    private var completionCallback: (() -> Unit)? = null
    private val _uiState = MutableStateFlow<MpmState>(MpmState.IdleState)
    val uiState: StateFlow<MpmState> = _uiState.asStateFlow()

    /**
     * Holds EMPTY until a reserve response is stored.
     */
    private val _paymentResult = MutableStateFlow(MpmReserveResponse.EMPTY)
    val paymentResult: StateFlow<MpmReserveResponse> = _paymentResult.asStateFlow()

    private val _bannerInfo = MutableStateFlow<PointState>(PointState.Empty)
    val bannerInfo: StateFlow<PointState> = _bannerInfo.asStateFlow()

    /**
     * Only a Required state caches an agreement precondition; NAVERPAY gives NotRequired, which
     * caches InvalidOverseasPrecondition. On failure the error is logged and rethrown, leaving the
     * cache unchanged.
     */
    private suspend fun getLocationServiceAgreement(mpmPartnerType: MpmPartnerType) {
        runCatching {
            when (mpmPartnerType) {
                MpmPartnerType.NAVERPAY -> {
                    // NOTE: 네이버페이 - 고객동의 불필요
                    ProvisionState.NotRequired
                }

                else -> {
                    // NOTE: Alipay, 킵
                    locationServiceAgreementUseCase.execute()
                }
            }
        }.onSuccess { provisionState ->
            when(provisionState) {
                is ProvisionState.Required -> OverseasPreconditionState.OverseasPaymentPrecondition(
                    isAgreed = provisionState.getIsAgreed,
                    provisionLink = provisionState.getProvisionLink,
                    isRisky = countryProvider.isRiskyOverseasPayment(),
                )
                else -> OverseasPreconditionState.InvalidOverseasPrecondition
            }.let { precondition ->
                cache.setPrecondition(precondition)
            }
        }.onFailure { throwable ->
            logFailure("getLocationServiceAgreement", throwable)
        }.getOrThrow()
    }

    /**
     * The estimated point wins; the bottom banner is loaded only when it is Empty.
     */
    suspend fun getMpmBanner() {
        runCatching {
            val estimatedPoint = getEstimatedPoint()
            if (estimatedPoint == PointState.Empty) loadBottomBanner() else estimatedPoint
        }.onSuccess {
            _bannerInfo.value = it
        }.onFailure {
            _bannerInfo.value = PointState.Empty
            logFailure("getMpmBottomBannerInfo", it)
        }
    }

    /**
     * Only runs in Idle, Start, Completed or Waiting state; any other state returns without
     * fetching or connecting.
     */
    suspend fun reconnectSession(reserveId: String) {
        val state = uiState.value
        if (state != MpmState.IdleState && state != MpmState.StartState
            && state != MpmState.CompletedState &&
            state != MpmState.WaitingState) return

        val response = paymentResult.value
        val sessionId = response.reserveId
        // Connection info is looked up by the reserveId argument, but the session is connected
        // with the reserveId of the last reserve response.
        runCatching {
            mpmSessionConnectionInfoUseCase.execute(reserveId)
        }.getOrElse {
            logFailure("reconnectSession", it)
            MpmSessionConnectionInfo.EMPTY
        }.let { sessionConnectionInfo ->
            connectSession(sessionId, sessionConnectionInfo)
        }
    }

    companion object
}
