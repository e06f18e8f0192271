package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayPaymentType
import com.pririnor.payapp.feature.pay.core.domain.exception.CardUnavailableStatusException
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayRecentPointBenefitsUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayCpmPaymentStateUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.RightAwayPaymentHandler
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import logging.Logger
import merchant.MerchantFilter
import app.payment.model.GetNPayCardListRequest
import app.payment.model.LoadState
import app.payment.model.NPayCard
import app.payment.model.NPayMeansOfPayment
import app.payment.model.NearbyMerchantList

@HiltViewModel
internal class NPayViewModel @Inject constructor(
    private val nPayAgreementUseCase: PostNPayAgreementUseCase,
    private val bankAccountUseCase: GetAllBankAccountUseCase,
    private val cpmPaymentStateUseCase: PostNPayCpmPaymentStateUseCase,
    private val familyReceiptUseCase: PostNPayFamilyReceiptUseCase,
    private val rightAwayPayStateUseCase: PostRightAwayPayStateUseCase,
    private val recentPointBenefitsUseCase: GetNPayRecentPointBenefitsUseCase,
    override val paymentEventBus: PaymentEventBus,
    override val paymentSupport: PaymentAccountCoordinator,
) : ViewModel(), RightAwayPaymentHandler {

    private val badgeCountFlow = MutableStateFlow(0)

    private var job: Job? = null

    private var isPointSyncPending = false

    private val loadingFlow = MutableStateFlow(false)

    private var appLockMode = false

    private val bankAccountsState = MutableStateFlow<LoadState<NearbyMerchantList>>(LoadState.Idle)

    private val merchantFilterState = MutableStateFlow(MerchantFilter())

    /**
     * Loads the payment means for the given account or card and publishes them to the payment
     * sheet; the card path is credit-card payment, the null-card path is point payment.
     */
    fun initNPay(bankAccount: WelriTecPaymentsBankAccount?, card: NPayCard?, referer: String) {
        // Calls are ignored entirely while appLockMode or isPointSyncPending is set.
        if (!appLockMode && !isPointSyncPending) {
            Logger.log("[initNPay] account: ${bankAccount?.accId}, card: ${card?.cid}, referer: $referer")

            // Runs before job is reassigned, since the reference to any earlier launch is
            // overwritten below.
            dispose()

            job = viewModelScope.launch {

                // This setting selects the card and skips the sheet reset, the loading and the
                // error handling below.
                if (devSettingProvider.isForceLandingNudge()) {
                    selectCard(card)
                    return@launch
                }

                // Resets the sheet first so no state from an earlier load stays visible while this
                // one runs.
                paymentSheetFlow.value = PayUiState.Idle

                // Any throw inside, including CardUnavailableStatusException, ends in onFailure
                // instead of escaping the coroutine.
                runCatching {

                    checkCardAgreement(card)

                    if (card == null) {
                        requestPointRefresh()
                    } else {
                        // With a card, points are refreshed silently and only when no point detail
                        // is loaded yet.
                        if (paymentInMemoryRepository.pointDetail.value == PaymentsPointDetail.empty) {
                            requestPointRefresh(shouldShowToast = false)
                        }

                        val cardList = requestCards(
                            GetNPayCardListRequest(
                                card.cid,
                                "NPayViewModel.initNPay()"
                            )
                        )

                        if (cardList.cards.isEmpty()) reloadCards()

                        val selectedCard = cardList.cards.first()
                        val baseCardInfoSignature = cardList.signature

                        // A card that cannot be used for MST stops the flow and passes its status
                        // to the error handling.
                        if (!selectedCard.isAvailableForMst)
                            throw CardUnavailableStatusException(selectedCard.status)

                        // An empty signature reloads the state but does not stop the flow.
                        if (baseCardInfoSignature.isEmpty()) reloadNPayState()
                    }

                    val qrResult = fetchNPayQrResult(bankAccount, card)

                    // memberInfo를 갱신한 결과로 결제수단 구성
                    val (npayInfo, accounts) = qrResult.updateMemberInfo(qrResult.bankAccounts.memberInfo)

                    NPayMeansOfPayment(
                        npayInfo = npayInfo,
                        accounts = accounts,
                        paymentType = if (card != null) NPayPaymentType.CREDIT_CARD else NPayPaymentType.POINT,
                        cardIndex = if (card != null) indexOfCardById(card.cid) else -1,
                    )
                }.onSuccess { result: NPayMeansOfPayment ->
                    yield()
                    // Stored before Ready is emitted so collectors of Ready and
                    // handleSelectedMeans see the same value.
                    meansOfPaymentFlow.value = result
                    paymentSheetFlow.emit(PayUiState.Ready(result))
                    handleSelectedMeans(result)
                }.onFailure { error: Throwable ->
                    with(payApiExceptionHandler) {
                        paymentSheetFlow.handleSheetError(
                            error = error,
                            cryptoManager = cryptoManager,
                            onReissueAuth = { reissueCodes2(card, "공개키 만료건 갱신으로 인한 재발급 시도.") },
                            card = card,
                        )
                    }

                    // loadingFlow is cleared only when the error left the sheet in
                    // ServiceAgreement; other errors leave it unchanged.
                    if (paymentSheetFlow.value is PayUiState.ServiceAgreement) loadingFlow.value = false
                }
            }
        }
    }

    fun setUiState(newState: MerchantFilter) {
        merchantFilterState.value = newState
    }

    fun setScrollState(newScrollState: Int) {
        badgeCountFlow.value = newScrollState
    }

    fun isNPayInitialized(): Boolean = appLockMode

}
