package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import remoteview.RemoteViewRefreshable
import app.payment.model.LoadState
import app.payment.model.NPayCard
import app.payment.model.NPayFamilyPaymentState
import app.payment.model.NPayMeansOfPayment
import app.payment.model.NPayTransportStatus
import app.payment.model.NearbyMerchantList
import app.payment.model.PaymentReceipt
import app.telephony.sim.SimSubscriptionProvider
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState2
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayCpmPaymentStateUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPaySignatureUseCase
import com.pririnor.payapp.feature.pay.core.paystate.NPayFamilyPaymentStateManager
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.RightAwayPaymentHandler
import logging.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NPayViewModel @Inject constructor(
    private val postNPayAgreementUseCase: PostNPayAgreementUseCase,
    private val postNPayCpmPaymentStateUseCase: PostNPayCpmPaymentStateUseCase,
    private val postNPaySignatureUseCase: PostNPaySignatureUseCase,
    private val paymentSupport: PaymentAccountCoordinator,
    private val familyPaymentStateManager: NPayFamilyPaymentStateManager,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val nPayPaymentRepository: RemoteViewRefreshable,
    private val signatureProvider: SimSubscriptionProvider,
) : ViewModel(), RightAwayPaymentHandler {

    private val uiState2: StateFlow<NPayDialogState> = MutableStateFlow(NPayDialogState.Initialized)
    private val eventFlow2 = MutableStateFlow<PayUiState?>(null)
    private val cardListState: StateFlow<CardListState2> = MutableStateFlow(CardListState2())
    private val messageFlow = MutableStateFlow<String?>(null)
    /**
     * Starts as Loading with DEFAULT status and no skeleton until updateTransportState first runs.
     */
    private val bankAccountsState =
        MutableStateFlow<LoadState<NearbyMerchantList>>(LoadState.Loading(NPayTransportStatus.DEFAULT, false))
    private val message2: StateFlow<String?> = MutableStateFlow(null)
    private val isProcessing: StateFlow<Boolean> = MutableStateFlow(false)
    private val isCardEnabled: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Every state emitted here carries the same useSkeleton flag, so the UI keeps one loading
     * style from Loading through to the result or Failure. An exception thrown by
     * checkTransportIssued is reported as Failure with DEFAULT status.
     */
    fun updateTransportState(useSkeleton: Boolean) = viewModelScope.launch {
        runCatching {
            bankAccountsState.emit(LoadState.Loading(NPayTransportStatus.DEFAULT, useSkeleton))
            return@runCatching checkTransportIssued()
        }.onSuccess { isTransportIssued ->
            bankAccountsState.emit(loadBenefits(isTransportIssued, useSkeleton))
        }.onFailure { e ->
            Logger.d("Failed to transport: ${e.stackTraceToString()}")
            bankAccountsState.emit(LoadState.Failure(e, NPayTransportStatus.DEFAULT, useSkeleton))
        }
    }

    /**
     * CPM Payment State 요청 유즈케이스를 실행합니다.
     *
     * @param reserveId 결제 예비 ID.
     */
    private suspend fun requestCpmPaymentState(
        reserveId: String,
    ): NPayFamilyPaymentState {
        return postNPayCpmPaymentStateUseCase.execute(reserveId)
    }

    fun selectCard(card: NPayCard?) {
        // A null card is passed through as is. MutableStateFlow skips a value equal to the current
        // one, so reselecting an equal card emits nothing new.
        eventFlow2.value = PayUiState.NudgeAdLoading(card)
    }

    /**
     * NPay 포인트 드로우를 요청합니다.
     *
     * @param onFailure 포인트 드로우 실패 시 결과 메시지를 전달받습니다.
     */
    fun postNPayPointDraw(
        paymentId: String,
        paymentReceipt: PaymentReceipt,
        payCard: NPayCard?,
        onFailure: (String?) -> Unit,
    ) = viewModelScope.launch {
        runCatching {
            postNPayPointDrawUseCase.execute(paymentId)
        }.onSuccess { drawResult ->
            eventFlow2.value = PayUiState.NPayPointDraw(
                drawResult,
                paymentReceipt,
                payCard
            )
        }.onFailure { e ->
            Logger.d("NPay Point Draw Failed: ${e.stackTraceToString()}")
            // Only point-draw failures flagged by the API reach onFailure, with the server's
            // result message. All other errors go to the shared payment error handling on
            // eventFlow2.
            if (e is PayApiException && e.isNPayPointDrawFailed) {
                onFailure.invoke(e.resultMessage)
            } else {
                payApiExceptionHandler.handlePaymentError(eventFlow2, e)
            }
        }
    }

    override fun onCleared() {
        Logger.info("NPayViewModel is cleared")
        dispose()
    }

    fun getSkipNavFlow(): StateFlow<Boolean> {
        return isCardEnabled
    }

    fun handleBackKey(skipChangingNavState: Boolean) {
        // Runs when the nav state change is skipped, or when the dialog is not yet dismissed. A
        // null message2 makes the whole call a no-op.
        if (skipChangingNavState || uiState2.value != NPayDialogState.Dismissed) {
            message2.value?.let {
                val payCard = findCard(it)
                // When skipChangingNavState is true, the dialog state is left unchanged, but the
                // card change is still reported.
                if (!skipChangingNavState) {
                    setUiState(NPayDialogState.Dismissed)
                }
                rightAwayCardChanged(
                    payCard = payCard,
                    message = "카드목록에서 back키 처리"
                )
            }
        }
    }

    private suspend fun onPayInitSuccess(nPayMeansOfPayment: NPayMeansOfPayment) {
        // getOrNull turns an out-of-range cardIndex into a null card instead of throwing, and that
        // null is passed on to the manager.
        val cardDetail = cardListState.value.cardList.getOrNull(nPayMeansOfPayment.cardIndex)
        familyPaymentStateManager.start(
            viewModelScope,
            nPayMeansOfPayment.payInitInfo.paymentId,
            nPayMeansOfPayment.payInitInfo.orderId,
            cardDetail,
            { requestCpmPaymentState(nPayMeansOfPayment.payInitInfo.reserveId) },
            {
                // The card found above is captured here, so it is reused instead of being looked
                // up again.
                handleFamilyPaymentState(
                    cardDetail,
                    nPayMeansOfPayment
                )
            }
        )
    }
}
