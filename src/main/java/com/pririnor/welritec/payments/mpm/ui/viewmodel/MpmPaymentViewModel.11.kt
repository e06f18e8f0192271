package com.pririnor.welritec.payments.mpm.ui.viewmodel

import welritec.payments.model.AgreementState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsUpdateRightAwayPayStatusUseCase
import com.pririnor.welritec.payments.core.session.PaymentSessionManager
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.data.model.MpmReservationRequest
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmBottomBannerResourceUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetOverseasPaymentAgreementUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasMpmPaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPrePaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveOverseasMpmUseCase
import com.pririnor.welritec.payments.mpm.ui.MpmState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.PointState

class MpmPaymentViewModel(
    private val overseasAgreementUseCase: GetOverseasPaymentAgreementUseCase,
    private val bottomBannerResourceUseCase: GetMpmBottomBannerResourceUseCase,
    private val postUnionPayPrePaymentUseCase: PostUnionPayPrePaymentUseCase,
    private val postUnionPayPaymentUseCase: PostUnionPayPaymentUseCase,
    private val postOverseasMpmPaymentUseCase: PostOverseasMpmPaymentUseCase,
    private val reserveOverseasMpmUseCase: ReserveOverseasMpmUseCase,
    private val sessionManager: PaymentSessionManager,
    private val updateRightAwayPayStatusUseCase: WelriTecPaymentsUpdateRightAwayPayStatusUseCase,
) : ViewModel() {

    var pendingAction: (() -> Unit)? = null

    /**
     * No replay and no buffer: emit suspends until active collectors take the value, and events
     * sent before anyone collects are dropped.
     */
    private val _viewEvents = MutableSharedFlow<MpmState>()

    val paymentStatus: SharedFlow<MpmPaymentStatus> = _paymentStatus.asSharedFlow()

    private val _countdownTimerFlow = MutableSharedFlow<String>()
    val countdownTimerFlow: SharedFlow<String> = _countdownTimerFlow.asSharedFlow()

    private val _longValueFlow = MutableSharedFlow<Long>()
    private val longValueFlow: SharedFlow<Long> = _longValueFlow.asSharedFlow()

    private val _booleanValueFlow = MutableSharedFlow<Boolean>()

    val decodeOrigin: SharedFlow<WelriTecAlipayDecoder.DecodeOrigin> = _decodeOrigin.asSharedFlow()

    companion object

    fun requireOverseasPaymentAgreement(
        partnerType: MpmPartnerType,
    ): Job = viewModelScope.launch {
        // The partner type is emitted before StartState and before any request, so collectors
        // already hold it when success or failure follows.
        _partnerTypeState.emit(partnerType)
        _viewEvents.emit(MpmState.StartState)
        runCatching {
            when (partnerType) {
                // NAVERPAY is still verified but never fetches an agreement; its result is always
                // AgreementExempt.
                MpmPartnerType.NAVERPAY -> {
                    verifyPartner(partnerType)
                    AgreementState.AgreementExempt
                }

                MpmPartnerType.ALIPAY,
                MpmPartnerType.UNIONPAY,
                MpmPartnerType.GLN,
                -> {
                    verifyPartner(partnerType)
                    val agreement = overseasAgreementUseCase.execute(partnerType)
                    AgreementState.RequiredAgreement(agreement.agreed)
                }
            }
        }.onSuccess {
            _navigationState.emit(it)
        }.onFailure { throwable ->
            reportApiError(
                "getOverseasPaymentAgreement",
                throwable
            )
            // The failure status is emitted before the error order form, in the same order as in
            // reserveNPay.
            _paymentStatus.emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
            // Carries an empty reserve id because no reservation exists at this stage; only the
            // partner type identifies the failed flow.
            _sessionResultState.emit(
                MpmOrderForm.fromError("", throwable, partnerType)
            )
        }
    }

    suspend fun loadBottomBanner(): PointState {
        return bottomBannerResourceUseCase.getBottomBannerResource(hasPartnerType = hasPartnerType())
    }

    fun reserveNPay(reserveId: String) = viewModelScope.launch {
        runCatching {
            _viewEvents.emit(MpmState.StartState)
            // Checked inside runCatching, so an empty id fails through onFailure and reaches the
            // order-sheet error path instead of escaping the coroutine.
            require(reserveId.isNotEmpty()) { "reserveId must not be empty" }
            reserveMpmUseCase.execute(MpmReservationRequest(mpmReservationId = reserveId))
        }.onSuccess {
            _sessionResultState.emit(it)
        }.onFailure { throwable ->
            reportApiError("validateReserveId", throwable)
            _paymentStatus.emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
            _sessionResultState.emit(
                MpmOrderForm.fromError(reserveId, throwable, MpmPartnerType.NAVERPAY)
            )
        }
    }

    /**
     * Exposes the private flow read-only, so only this ViewModel can emit into it.
     */
    fun getLongValueStateFlow(): SharedFlow<Long> {
        return longValueFlow
    }

}
