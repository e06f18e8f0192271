package com.pririnor.welritec.payments.mpm.ui.viewmodel

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.core.session.PaymentSessionManager
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.data.exception.MpmPaymentStateException
import com.pririnor.welritec.payments.mpm.data.exception.MpmQrExpiredException
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.PayEntryType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmPointDrawUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveOverseasMpmUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ValidatePrePaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.VerifyUnionPayCodeValueUseCase
import com.pririnor.welritec.payments.mpm.ui.MpmState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.mpm.alipay.DrawEffect
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.MpmSessionConnectionInfo
import app.mpm.alipay.PaySession
import paymenterror.isPointUnavailableCode

class MpmPaymentViewModel : ViewModel() {

    private var completionCallback: (() -> Unit)? = null

    private val sessionManager: PaymentSessionManager

    private val validatePrePaymentUseCase: ValidatePrePaymentUseCase

    private val pointDrawUseCase: PostMpmPointDrawUseCase

    private val verifyUnionPayCodeUseCase: VerifyUnionPayCodeValueUseCase

    private val reserveOverseasMpmUseCase: ReserveOverseasMpmUseCase

    val uiState: StateFlow<MpmState>

    private val _uiEvents: MutableStateFlow<MpmState>

    val paymentResult: StateFlow<MpmOrderForm>

    private val _partnerType: MutableStateFlow<MpmPartnerType>

    val partnerType: StateFlow<MpmPartnerType>

    private val _drawEffect: MutableSharedFlow<DrawEffect>

    val drawEffect: SharedFlow<DrawEffect>

    private val _pointReady: MutableStateFlow<Boolean>

    val pointReady: StateFlow<Boolean>

    val paymentId: StateFlow<String>

    val pointAmount: StateFlow<Long>

    private val _loadingState: MutableStateFlow<Boolean>

    val loadingState: StateFlow<Boolean>

    val decodeOrigin: StateFlow<WelriTecAlipayDecoder.DecodeOrigin?>

    private var cachedRequestId = -1L

    fun isLinkPayment(): Boolean = paymentResult.value.payEntryType == PayEntryType.LINK

    private suspend fun connectSession(
        reserveId: String,
        mpmSessionConnectionInfo: MpmSessionConnectionInfo
    ) {
        // The session may stay open for 15 minutes from the first connection.
        var timeout = 15L
        // The first call stores its start time in cachedRequestId, and later calls reuse it, so
        // the 15-minute window never restarts while this ViewModel lives.
        val requestId = if (cachedRequestId < 0) {
            val requestId = SystemClock.elapsedRealtime()
            cachedRequestId = requestId
            requestId
        } else {
            SystemClock.elapsedRealtime()
        }
        // Converts minutes to milliseconds to match SystemClock.elapsedRealtime(): 15 * 60 * 1000
        // = 900000.
        timeout *= 60L
        timeout *= 1000L

        // Time left in the window. On the first call requestId equals cachedRequestId, giving
        // 900000. A reconnect 5 minutes later gives 900000 - 300000 = 600000.
        val requestTimeout = timeout - requestId + cachedRequestId

        // Past 15 minutes the result is negative and no connection is made. Exactly 0 still
        // connects.
        if (requestTimeout < 0) {
            return
        }

        sessionManager.connectSession(
            scope = viewModelScope,
            idString = reserveId,
            ioSocketUrl = mpmSessionConnectionInfo.getSessionIoSocketUrlAlias(),
            ioEventName = mpmSessionConnectionInfo.getSessionIoEventNameAlias(),
            requestTimeout = requestTimeout,
            waitingState = uiState.value == MpmState.WaitingState,
            connectSessionCallback = connectSessionCallback,
        ) { state ->
            Logger.d("[MPM] session state: $state")
            // Success and Loading need no action. Progress, Failure and Expired each cancel the
            // session first.
            when (state) {
                PaymentSessionState.Success -> {}
                is PaymentSessionState.Progress -> {
                    disconnectSession()
                    // The session is cancelled before the callback runs. With no callback set, the
                    // session is only closed.
                    completionCallback?.invoke()
                }

                PaymentSessionState.Loading -> {}

                is PaymentSessionState.Failure -> {
                    disconnectSession()
                    // A non-empty failCode becomes an MpmPaymentStateException that carries
                    // failCode and failMessage as both the fail and the result values. Otherwise
                    // the session's own throwable is reported.
                    _uiEvents.emit(
                        MpmState.ErrorState(
                            if (state.failCode.isNotEmpty()) MpmPaymentStateException(
                                tag = "connectSession",
                                failCode = state.failCode,
                                failMessage = state.failMessage,
                                resultCode = state.failCode,
                                resultMessage = state.failMessage,
                            )
                            else state.throwable,
                        ),
                    )
                }

                PaymentSessionState.Expired -> {
                    disconnectSession()
                    // The session is always cancelled on expiry, but the QR-expired error is shown
                    // only while the screen is still waiting.
                    if (uiState.value == MpmState.WaitingState) {
                        _uiEvents.emit(MpmState.ErrorState(MpmQrExpiredException()))
                    }
                }
            }
        }
    }

    fun disconnectSession() {
        sessionManager.cancelSession()
    }

    fun hasPendingPaymentId(): Boolean = paymentId.value.isNotEmpty()

    fun drawPoint(
        paymentId: String,
        eventPageUrl: String,
        mpmPartnerType: MpmPartnerType,
        onFailure: (String?) -> Unit
    ): Job {
        return viewModelScope.launch {
            runCatching {
                pointDrawUseCase.execute(
                    PostMpmPointDrawUseCase.PointDrawParam(
                        paymentId = paymentId,
                        eventPageUrl = eventPageUrl,
                        mpmPartnerType = mpmPartnerType
                    )
                )
            }
                .onSuccess { pointDraw ->
                    _pointAmount.emit(pointDraw.amount)

                    _uiEvents.emit(
                        value = MpmState.PointDrawState(pointDraw)
                    )
                }.onFailure { e ->
                    reportApiError("drawPoint", e)

                    // Only point-unavailable API errors pass the server message on. Every other
                    // failure calls onFailure with null, and each callback runs once.
                    if (e is WelriTecPaymentsApiException && e.isPointUnavailableCode()) {
                        onFailure(e.resultMessage)
                        return@launch
                    }

                    onFailure(null)
                }
        }
    }

    private fun createPaymentRequest(
        mpmPrePaymentRequest: MpmPrePaymentRequest,
        mpmPrePayment: PaySession.NPay
    ) = MpmPaymentRequest(
        mpmPrePaymentRequest.reserveIdValue,
        mpmPrePaymentRequest.merchantNoValue,
        mpmPrePaymentRequest.amountLong,
        mpmPrePaymentRequest.payMethodValue,
        mpmPrePayment.fdsTokenText,
        mpmPrePayment.sessionKey,
        mpmPrePaymentRequest.payMethodIdValue,
        mpmPrePaymentRequest.cardValue
    )

    fun isPartnerSupported() = MpmPartnerType.isSupported(partnerType.value)

    companion object

    fun createNewSessionKey(
        onSuccess: (sessionKey: String) -> Unit,
        onFailure: () -> Unit
    ): Job {
        // The Job is returned so the caller can cancel the request. Any exception from the use
        // case ends in onFailure, and the error itself is not passed on.
        return viewModelScope.launch {
            runCatching {
                sessionUseCase.createSessionKey((isPartnerSupported())).component1()
            }.onSuccess {
                onSuccess(it)
            }.onFailure {
                onFailure()
            }
        }
    }
}
