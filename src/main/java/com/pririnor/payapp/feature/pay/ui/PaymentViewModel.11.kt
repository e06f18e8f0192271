package com.pririnor.payapp.feature.pay.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.core.domain.entity.EstimatedCurrencyInfo
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.TransportHceStatus
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.mst.MstPayProcessor
import com.pririnor.payapp.feature.pay.ui.npay.DomesticQrPayProcessor
import com.pririnor.payapp.feature.pay.ui.npay.SelbeLorProcessor
import com.pririnor.welritec.payments.transport.exception.EzlNeedToCheckCardStatusException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.payment.model.LoadState
import app.payment.model.NPayCard
import app.payment.model.NPayTransportStatus
import pay.tab.PaymentTabState
import app.payment.overseas.PaymentUiState
import remoteview.RemoteViewRefreshable
import ai.ezl.card.EzlCardInfo
import app.welritec.res.TransportSdk

@HiltViewModel
class PaymentViewModel @Inject constructor(
) : ViewModel(), RightAwayPaymentHandler {
    private lateinit var selbeLorProcessor: SelbeLorProcessor
    private lateinit var domesticQrPayProcessor: DomesticQrPayProcessor
    private lateinit var paymentInMemoryRepository: PaymentInMemoryRepository
    private lateinit var mutableTabState: MutableStateFlow<PaymentTabState>
    private lateinit var remoteViewRefreshHandler: RemoteViewRefreshable
    private lateinit var messageFlow: MutableStateFlow<String>
    private lateinit var estimatedCurrencyInfo: MutableStateFlow<EstimatedCurrencyInfo>
    private lateinit var estimatedCurrencyInfoFlow: StateFlow<EstimatedCurrencyInfo>
    private lateinit var _isPayButtonEnabled: MutableStateFlow<Boolean>
    private lateinit var isPayButtonEnabled: StateFlow<Boolean>
    private var mstPayProcessor: MstPayProcessor? = null
    private lateinit var postRightAwayPayStateUseCase: PostRightAwayPayStateUseCase

    /**
     * HCE 연결 상태를 체크합니다.
     */
    suspend fun checkTransportIssued(
        isTransportIssued: Boolean,
    ): LoadState<NPayTransportStatus> {
        return try {
            checkTransportIssuedInternal(
                isTransportIssued = isTransportIssued,
            )
        } catch (e: EzlNeedToCheckCardStatusException) {
            LoadState.Success(
                NPayTransportStatus(
                    isCardEnabled = true,
                    hceStatus = TransportHceStatus.EMPTY,
                    cardInfo = EzlCardInfo.empty,
                ),
                false,
            )
        } catch (e: Throwable) {
            // Any other error becomes a failure carrying the empty status as initial data, so
            // callers still have a value to show.
            LoadState.Failure(
                throwable = e,
                initialData = NPayTransportStatus.empty,
                false,
            )
        }
    }

    suspend fun isHceSupported() = TransportSdk.client.awaitHceSupport()

    fun setParentAgreementUrl(parentAgreementUrl: String) {
        // This replaces the previous value, and StateFlow does not re-emit a value equal to the
        // current one.
        messageFlow.value = parentAgreementUrl
    }

    private suspend fun checkTransportIssuedInternal(
        isTransportIssued: Boolean,
    ): LoadState<NPayTransportStatus> {
        // When the transport is not issued, the HCE check and the login lookup are skipped and the
        // empty status is returned.
        val transportStatus = if (isTransportIssued) {
            // The HCE check runs before the login user is fetched, and an exception from either
            // reaches the handlers above.
            val isHceStatus = checkHceEnabled()
            val cardInfo = getLoginUser()
            NPayTransportStatus(
                isCardEnabled = isTransportIssued,
                hceStatus = if (isHceStatus) TransportHceStatus.DEFAULT else TransportHceStatus.NOT_DEFAULT,
                cardInfo = cardInfo,
            )
        } else {
            NPayTransportStatus.empty
        }

        return LoadState.Success(transportStatus, false)
    }


    /**
     * Exposes the same flow that setSchemeProcessing writes.
     */
    fun getSchemeProcessing(): StateFlow<Boolean> = isPayButtonEnabled

    /**
     * This runs in viewModelScope, so a pending emit is cancelled when the ViewModel is cleared.
     */
    fun updatePaymentUiState(paymentUiState: PaymentUiState) = viewModelScope.launch {
        paymentStepState.emit(paymentUiState)
    }

    fun clearAllJobs(referrer: String) {
        domesticQrPayProcessor.dispose()
        // The MST processor may never have been created, so it is disposed only when present.
        // Screen receivers stay registered, and the referrer is wrapped to record this call path.
        if (mstPayProcessor != null) {
            mstPayProcessor?.disposeMst(
                unregisterScreenReceivers = false,
                referrer = "clearAllJobs($referrer)"
            )
        }
        selbeLorProcessor.dispose()
    }

    // The empty card is always usable; otherwise a received card list requires a non-empty signature.
    private fun canUseCard(card: NPayCard): Boolean {
        val cardListState = paymentInMemoryRepository.cardStateFlow.value
        val isEmptyCard = card == NPayCardDetail.empty
        return isEmptyCard ||
                cardListState !is CardListState.ReceivedState ||
                paymentInMemoryRepository.signatureFlow.value.isNotEmpty()
    }

    fun setSchemeProcessing(isSchemeProcessing: Boolean) {
        _isPayButtonEnabled.value = isSchemeProcessing
    }
}
