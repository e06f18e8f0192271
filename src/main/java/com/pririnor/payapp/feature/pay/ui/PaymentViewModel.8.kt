package com.pririnor.payapp.feature.pay.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.model.GetNPayCardListRequest
import app.payment.model.NPayCard
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.core.domain.entity.LastCalledPayment
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.mst.MstPayProcessor
import com.pririnor.payapp.feature.pay.ui.npay.SelbeLorProcessor
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import country.Country
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import widget.RemoteViewRefreshable

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val getAllNPayCardUseCase: GetAllNPayCardUseCase,
    private val postRightAwayPayStateUseCase: PostRightAwayPayStateUseCase,
    private val postNPayPointDrawUseCase: PostNPayPointDrawUseCase,
    private val getAllBankAccountUseCase: GetAllBankAccountUseCase,
    private val postNPayFamilyReceiptUseCase: PostNPayFamilyReceiptUseCase,
    private val pointRefresher: PayPointRefresher,
    private val remoteViewUpdatable: RemoteViewRefreshable,
    private val selectedCountry: Country,
    private val selbeLorProcessor: SelbeLorProcessor,
    private val performanceTraceManager: PayAppPerformanceTraceManager,
    private val defaultMstPayProcessor: MstPayProcessor,
) : ViewModel(), RightAwayPaymentHandler {

    private var mstPayProcessor: MstPayProcessor? = defaultMstPayProcessor

    private var isAgreementRequested = false
    private var cardAgreementPending = false

    private val _paymentResultState = MutableStateFlow(LastCalledPayment.createEmptyPayment())

    private val _loadingEvents = MutableSharedFlow<Boolean>()

    fun initSelbeLor(
        partner: String,
        bankAccount: WelriTecPaymentsBankAccount?,
        useWarmLoading: Boolean,
        referrer: String,
    ) = viewModelScope.launch {
        // Disposes any previous overseas session before the new state is emitted and init runs, so
        // each call starts from a reset processor.
        selbeLorProcessor.dispose()
        // Emitted before init, so collectors see OVERSEAS_CODES with the new bank account; no card
        // is selected here, matching the empty card passed to init.
        _paymentResultState.emit(
            LastCalledPayment(
                payServiceType = PaymentServiceType.OVERSEAS_CODES,
                bankAccount = bankAccount,
                cardInfo = NPayCardDetail.emptyCard,
                entryPoint = partner,
            )
        )
        // The trace's entry_point is the referrer and its pay_type is the partner, which is the
        // reverse of how LastCalledPayment uses partner.
        performanceTraceManager.trace(
            "qr:generation_flow",
            mapOf(
                "entry_point" to referrer,
                "pay_type" to partner,
                "country_code" to selectedCountry.countryCode,
            )
        )
        selbeLorProcessor.init(
            bankAccount = bankAccount,
            cardDetail = NPayCardDetail.emptyCard,
            payType = partner,
            country = selectedCountry,
            entryPoint = referrer,
            isWarmLoading = useWarmLoading,
        )
    }

    fun updateCardAgreement(agree: Boolean) = viewModelScope.launch {
        paymentInMemoryRepository.updateCardAgreement(agree)
    }

    fun updateCardList(referer: String, forceUpdateWidget: Boolean) = viewModelScope.launch {
        runCatching {
            with(paymentInMemoryRepository) {
                // Keeps the current list while the request runs, so cards already shown stay
                // available during the update.
                updateCardState(CardListState.UpdatingState(cardState.value.cardList))

                Logger.info("[updateCardList] Trying to update card list")
                val payment = submitPaymentRequest(
                    GetNPayCardListRequest(
                        clientId = "",
                        referer = referer,
                    )
                )
                val result = payment.cards
                Logger.info("[updateCardList] Update card list is successful. ${result.map { it.cid }}")

                // Launches the view model's own agreement update, not the repository's.
                this@PaymentViewModel.updateCardAgreement(payment.isCardPayAgreement)
                updateCardRevision(payment.signature)
                // The empty card always goes at index 0, so three cards from the server become a
                // list of four with the empty one first.
                val cards = result.toMutableList().also { it.add(0, NPayCardDetail.emptyCard) }
                updateCardState(CardListState.ReceivedState(System.currentTimeMillis(), cards))

                // The widget is refreshed only after a successful update and only when the caller
                // asks for it.
                if (forceUpdateWidget) {
                    remoteViewUpdatable.refresh()
                }
            }
        }.onFailure {
            Logger.error("Failed to update card list: ${it.stackTraceToString()}")
            // On any failure the state becomes an error that holds only the failure time, so the
            // earlier card list is not kept in it.
            paymentInMemoryRepository.updateCardState(CardListState.ErrorState(System.currentTimeMillis()))
        }
    }

    fun isSelbeLorInitialized(): Boolean {
        return isAgreementRequested
    }

    fun isCardAgreementPending(): Boolean {
        return cardAgreementPending
    }

    fun updateMstSupport(isSupported: Boolean) {
        // A null processor marks MST as unsupported; the same flag is sent to the loading events.
        mstPayProcessor = if (isSupported) defaultMstPayProcessor else null
        _loadingEvents.tryEmit(isSupported)
    }

    fun isCardSelectable(card: NPayCard) = with(paymentInMemoryRepository) {
        // A card is selectable if it is the empty card, if the list is not in ReceivedState, or if
        // agreement is granted.
        card == NPayCardDetail.emptyCard || cardState.value !is CardListState.ReceivedState || agreementState.value
    }

}
