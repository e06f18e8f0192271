package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import welritec.payments.model.WelriTecPaymentsBankAccountList
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.TransportHceStatus
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostOpenBankingAgreementUseCase
import com.pririnor.payapp.feature.pay.core.paystate.NPayFamilyPaymentStateManager
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.RightAwayPaymentHandler
import com.pririnor.welritec.payments.transport.exception.EzlNeedToCheckCardStatusException
import dagger.hilt.android.lifecycle.HiltViewModel
import ai.ezl.card.EzlCardInfo
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import merchant.MerchantFilter
import app.payment.model.LoadState
import app.payment.model.NPayCard
import app.payment.model.NPayTransportStatus
import app.payment.model.NearbyMerchantList
import app.payment.model.PaymentReceipt

@HiltViewModel
class NPayViewModel @Inject constructor(
    val nPayAgreementUseCase: PostNPayAgreementUseCase,
    val openBankingAgreementUseCase: PostOpenBankingAgreementUseCase,
    val paymentAccountCoordinator: PaymentAccountCoordinator,
    val familyPaymentStateManager: NPayFamilyPaymentStateManager,
) : ViewModel(), RightAwayPaymentHandler {

    var job: Job? = null

    val cardListState: StateFlow<CardListState>

    val transportStatusFlow: MutableStateFlow<LoadState<NPayTransportStatus>>
    val transportStatus: StateFlow<LoadState<NPayTransportStatus>>

    val nearbyMerchantListFlow: MutableStateFlow<LoadState<NearbyMerchantList>>
    val nearbyMerchantList: StateFlow<LoadState<NearbyMerchantList>>

    val merchantFilterFlow: MutableStateFlow<MerchantFilter>
    val merchantFilter: StateFlow<MerchantFilter>

    val booleanFlow: Flow<Boolean>

    /**
     * The returned Job lets the caller cancel or await the draw.
     */
    fun postNPayPointDrawOneMore(
        paymentId: String,
        paymentReceipt: PaymentReceipt,
        payCard: NPayCard?,
        onFailure: (message: String) -> Unit,
    ): Job = viewModelScope.launch {
        runCatching {
            getPointDrawOneMoreUseCase.execute(paymentId)
        }.onSuccess {
            payUiState.value = PayUiState.NPayPointDrawOneMore(it, paymentReceipt, payCard)
        }.onFailure {
            Logger.d("NPay Point Draw One More Failed: ${it.stackTraceToString()}")
            // Only a PayApiException marked as a point-draw failure passes its result message to
            // onFailure. Every other error goes to the shared payment error handler.
            if (it is PayApiException && it.isNPayPointDrawFailed()) {
                onFailure(it.resultMessage)
            } else {
                payApiExceptionHandler.handlePaymentError(payUiState, it)
            }
        }
    }

    suspend fun checkTransportIssued(
        isTransportIssued: Boolean,
        useSkeleton: Boolean = false,
    ): LoadState<NPayTransportStatus> {
        return runCatching {
            // Every exception thrown by the fetches below becomes a LoadState here. Callers get
            // Success or Failure and never see the exception.
            checkTransportIssuedInternal(isTransportIssued, useSkeleton)
        }.getOrElse { exception ->
            // A card whose status still has to be checked is reported as issued with an empty HCE status.
            if (exception is EzlNeedToCheckCardStatusException) {
                LoadState.Success(
                    NPayTransportStatus(
                        isIssued = true,
                        hceStatus = TransportHceStatus.EMPTY,
                        cardInfo = EzlCardInfo.empty(),
                    ),
                    useSkeleton,
                )
            } else {
                // The Failure carries the default not-issued status as its value, so the UI still
                // has a status to show.
                LoadState.Failure(exception, NPayTransportStatus.getDefault(), useSkeleton)
            }
        }
    }

    suspend fun checkTransportIssuedInternal(
        isTransportIssued: Boolean,
        useSkeleton: Boolean,
    ): LoadState<NPayTransportStatus> {
        // When no transport card is issued, nothing is fetched and the default status is returned.
        val status = if (!isTransportIssued) {
            NPayTransportStatus.getDefault()
        } else {
            NPayTransportStatus(
                isIssued = true,
                hceStatus = if (fetchNPayRegisterStatus()) {
                    TransportHceStatus.DEFAULT
                } else {
                    TransportHceStatus.NOT_DEFAULT
                },
                cardInfo = fetchEzlCardInfo(),
            )
        }
        return LoadState.Success(status, useSkeleton)
    }

    fun dispose() {
        // Clearing the job after cancelling makes a second dispose skip the cancel. disposeAll
        // still runs on every call.
        job?.cancel()
        job = null
        familyPaymentStateManager.disposeAll()
        Logger.i("nPay is disposed.")
    }

    fun findCardByCid(cid: String): NPayCardDetail? {
        // An empty cid returns null without searching, so a card stored with an empty cid can
        // never be found.
        return if (cid.isEmpty()) {
            null
        } else {
            cardListState.value.cardList.find { it.cid == cid }
        }
    }

    suspend fun getAllBankAccountList(): WelriTecPaymentsBankAccountList {
        return runCatching {
            fetchBankAccounts()
        }.getOrElse {
            // Any fetch failure gives an empty list, so callers cannot tell a failed fetch from
            // having no accounts.
            WelriTecPaymentsBankAccountList.empty()
        }
    }
}
