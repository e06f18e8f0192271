package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.core.wear.domain.entity.WearEvent
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayRecentPaymentHistory
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayNearbyMerchantListUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayRecentPointBenefitsUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentPaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayCpmPaymentStateUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawUseCase
import com.pririnor.payapp.feature.pay.core.paystate.NPayFamilyPaymentStateManager
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.RightAwayPaymentHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.model.GetNPayCardListRequest
import app.payment.model.LoadState
import app.payment.model.NPayMeansOfPayment
import app.payment.model.NPayNearbyMerchantRequest
import app.payment.model.NearbyMerchantEntity
import app.payment.model.NearbyMerchantList
import app.payment.model.RecentPointBenefits

/**
 * Screen state for the card payment sheet; handles right-away payment and reacts to account
 * selections made on the wear device.
 */
@HiltViewModel
class NPayViewModel @Inject constructor(
    private val cpmPaymentStateUseCase: PostNPayCpmPaymentStateUseCase,
    private val familyReceiptUseCase: PostNPayFamilyReceiptUseCase,
    private val pointDrawUseCase: PostNPayPointDrawUseCase,
    private val recentPaymentHistoryUseCase: GetRecentPaymentHistoryUseCase,
    private val recentPointBenefitsUseCase: GetNPayRecentPointBenefitsUseCase,
    private val nearbyMerchantListUseCase: GetNPayNearbyMerchantListUseCase,
    private val payPointRefresher: PayPointRefresher,
    private val handheldWearEventBus: HandheldWearEventBus,
    private val familyPaymentStateManager: NPayFamilyPaymentStateManager,
    private val paymentPreferencesRepository: PaymentPreferencesRepository
) : ViewModel(), RightAwayPaymentHandler {
    private var isPointSyncPending: Boolean
    private var skipNavState: Boolean

    val paymentSheetState: StateFlow<PayUiState>

    val meansOfPayment: LiveData<NPayMeansOfPayment>

    private val paymentStatusFlow: MutableStateFlow<CardListState>

    private val bottomCardStackFlow: MutableStateFlow<List<NPayCardDetail>>

    val nearbyMerchantState: StateFlow<LoadState<NearbyMerchantEntity>>

    val selectedCardIndex: StateFlow<Int>

    private val lastAccessedCidState: MutableStateFlow<String>

    private val isRefreshingFlow: MutableStateFlow<Boolean>

    private val isLoadingFlow: MutableStateFlow<Boolean>

    fun subscribeChargeableAccountSelectedEvent() {
        viewModelScope.launch {
            handheldWearEventBus.subscribeEvent("/pay/chargeable-account/selected") {
                // Only ChargeableAccountSelected is expected on this path; any other event type
                // published here would make the cast throw.
                val event = it as WearEvent.Pay.ChargeableAccountSelected
                // An account id that is not in memory leaves the payment method unchanged and is
                // only logged.
                paymentInMemoryRepository.findBankAccount(event.accountId)?.also { account ->
                    changePaymentMethod(
                        account,
                        from = "계좌 변경 이벤트 Wear에 발행. subscribeChargeableAccountSelectedEvent()"
                    )
                    Logger.i("Chargeable Account Selected on Wear : accountId = ${event.accountId}")
                } ?: Logger.d("Cannot find Bank Account : accountId = ${event.accountId}")
            }
        }
    }

    /**
     * The Job is returned so callers can wait for the refresh or cancel it.
     */
    fun updateCardList(referer: String, forceUpdateWidget: Boolean): Job {
        return viewModelScope.launch {
            runCatching {
                val cardList = fetchCardList(GetNPayCardListRequest("", referer))
                familyPaymentStateManager.updateState(cardList.signature)
                isRefreshingFlow.emit(cardList.isCardPayAgreementValue)

                val cards = cardList.cards.toMutableList().apply {
                    // The add-and-manage entry always sits at index 0, so the emitted list is
                    // never empty even when the server returns no cards.
                    add(0, NPayCardDetail.ADD_AND_MANAGE_CARD)
                }
                paymentStatusFlow.emit(CardListState.CardListReceived(System.currentTimeMillis(), cards))

                // 로컬 카드 결제 선호도 업데이트
                val lastUsedCard = paymentPreferencesRepository.getLastUsedCardWithDefault()
                // Searches the server cards only, not the inserted entry; nothing is saved when
                // the stored card is no longer listed.
                cardList.cards.firstOrNull { it.cid == lastUsedCard.cid }?.let {
                    val card = it.lastUsedCard
                    // Writes only when the stored value differs, so an unchanged preference is not
                    // rewritten on every refresh.
                    if (card != lastUsedCard) paymentPreferencesRepository.saveLastUsedCard(card)
                }

                if (forceUpdateWidget) {
                    widgetRepository.updateWidgetProvider()
                }
                skipNavState = true
            }.onFailure {
                // While a point sync is pending the error is emitted with false and skipNavState
                // keeps its previous value.
                if (isPointSyncPending) {
                    paymentStatusFlow.emit(CardListState.CardListError(System.currentTimeMillis(), false))
                } else {
                    paymentStatusFlow.emit(CardListState.CardListError(System.currentTimeMillis(), true))
                    skipNavState = true
                }
            }

            // Fall back to the point card when the last accessed card is no longer listed
            if (cardListState.value.cardList.firstOrNull { it.cid == lastAccessedCid.value } == null) {
                // This check runs after both the success and failure paths.
                lastAccessedCidState.value = "point"
            }
        }
    }

    suspend fun getNearbyMerchantList(request: NPayNearbyMerchantRequest): NearbyMerchantList =
        nearbyMerchantListUseCase.execute(request)

    fun setBottomCardStack(newBottomCardStack: List<NPayCardDetail>) {
        // Replaces the whole stack rather than merging it with the previous one.
        bottomCardStackFlow.value = newBottomCardStack
    }

    suspend fun fetchRecentPaymentHistory(partner: String): List<NPayRecentPaymentHistory> =
        recentPaymentHistoryUseCase.execute(partner)

    fun setLastAccessedCid(lastAccessedCid: String) {
        lastAccessedCidState.value = lastAccessedCid
    }

    fun refreshPayPoint(shouldShowToast: Boolean) {
        // The refresh runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        payPointRefresher.refresh(viewModelScope, shouldShowToast)
    }

    suspend fun fetchRecentPointBenefits(): RecentPointBenefits =
        recentPointBenefitsUseCase.execute()
}
