package com.pririnor.welritec.payments.mpm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mpm.alipay.MpmOrderForm
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsGetRightAwayPayStatusUseCase
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmReservationRequest
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType
import com.pririnor.welritec.payments.mpm.domain.usecase.GetOverseasPaymentAgreementUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPrePaymentUseCase
import com.pririnor.welritec.payments.mpm.ui.MpmState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class MpmPaymentViewModel(
    private val getRightAwayPayStatusUseCase: WelriTecPaymentsGetRightAwayPayStatusUseCase,
    private val postUnionPayPrePaymentUseCase: PostUnionPayPrePaymentUseCase,
    private val overseasAgreementUseCase: GetOverseasPaymentAgreementUseCase
) : ViewModel() {
    private var onCompletion: (() -> Unit)? = null

    /**
     * Runs in viewModelScope and returns the Job, so the call is cancelled when the ViewModel is
     * cleared.
     */
    fun reserveOverseasMpm(
        mpmPartnerType: MpmPartnerType,
        mpmQrCodeType: MpmQrCodeType,
        codeValue: String,
        localPaymentAmount: String,
        localPaymentCurrency: String
    ) = viewModelScope.launch {
        // Any exception from the reservation call lands in onFailure instead of escaping the
        // coroutine.
        runCatching {
            // On success, the caller's partner and QR code type overwrite whatever the returned
            // form carries.
            getReserveOverseasUseCase.execute(
                OverseasMpmReservationRequest(
                    mpmPartnerType.partnerName, codeValue,
                    localPaymentAmount, localPaymentCurrency
                )
            )
        }.onSuccess { mpmOrderForm ->
            getSessionResultState().emit(
                mpmOrderForm.copy(
                    partnerType = mpmPartnerType,
                    mpmQrCodeType = mpmQrCodeType
                )
            )
        }.onFailure { e ->
            reportApiError("reserveOverseasMpm", e)
            // The status is emitted before the error form; the form still carries the code value
            // and partner so the failed attempt can be identified.
            getPaymentStatusState().emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
            getSessionResultState()
                .emit(
                    MpmOrderForm.fromError(
                        paymentCodeValue = codeValue, error = e, partnerType = mpmPartnerType
                    )
                )
        }
    }

    fun getMillisFlow(): StateFlow<Long> = amountFlow

    /**
     * Shorter overload: amount, currency and QR code type are not sent, and only the partner type
     * is overwritten on the returned form.
     */
    fun reserveOverseasMpm(mpmPartnerType: MpmPartnerType, codeValue: String) =
        viewModelScope.launch {
            runCatching {
                getReserveOverseasUseCase.execute(
                    OverseasMpmReservationRequest(
                        partnerName = mpmPartnerType.partnerName, codeValue = codeValue,
                    )
                )
            }.onSuccess { mpmOrderForm ->
                getSessionResultState()
                    .emit(mpmOrderForm.copy(partnerType = mpmPartnerType))
            }.onFailure { e ->
                reportApiError("reserveOverseasMpm", e)
                getPaymentStatusState().emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
                getSessionResultState()
                    .emit(
                        MpmOrderForm.fromError(
                            paymentCodeValue = codeValue, error = e, partnerType = mpmPartnerType
                        )
                    )
            }
        }

    fun getState() = paymentResultFlow

    private val mpmState = MutableStateFlow<MpmState?>(null)
    /**
     * filterNotNull hides the initial null, so collectors receive nothing until a non-null form is
     * set.
     */
    private val paymentResultFlow: StateFlow<MpmOrderForm> = MutableStateFlow<MpmOrderForm?>(null).filterNotNull()
    private val amount: StateFlow<Long> = MutableStateFlow<Long?>(null).filterNotNull()
    /**
     * Unlike the filtered flows, this one exposes null to its readers.
     */
    private val pointBalanceState: MutableStateFlow<Long?> = MutableStateFlow(null)
    private val amountFlow: StateFlow<Long> = MutableStateFlow<Long?>(null).filterNotNull()
    private val loading = MutableStateFlow<Boolean>(false)
    private val decodeOrigin: StateFlow<WelriTecAlipayDecoder.DecodeOrigin> =
        MutableStateFlow<WelriTecAlipayDecoder.DecodeOrigin?>(null).filterNotNull()

    companion object
}
