/*
 * Backs a payment widget settings screen by loading the cards a widget can show, restoring the
 * card saved for a widget id, exposing the selected card, theme, transparency, member status and
 * card list as StateFlows, and saving the selection. loadNPayCards fetches cards and looks for the
 * saved card among them. It then either restores that card with its theme and transparency or
 * falls back to the first card, and publishes member status and the list last. The only writer of
 * the selected card is setSelectedCard, which stamps the current theme and transparency onto it,
 * so those two must be set before the card to be stored with it.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme
import com.pririnor.payapp.feature.pay.core.domain.usecase.AddPayLocalSavedWidgetCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayMoneyMemberInfoUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPayLocalSavedWidgetCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetCalvoRiaCardUseCase
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.model.GetNPayCardListRequest
import app.payment.model.PaymentWidgetAvailableCardList
import app.payment.model.PaymentWidgetCard
import app.payment.model.PaymentWidgetCardDbRequest

@HiltViewModel
internal class PaymentWidgetConfigViewModel @Inject constructor(
    private val getCalvoRiaCardUseCase: GetCalvoRiaCardUseCase,
    private val getNPayMoneyMemberStatusUseCase: GetNPayMoneyMemberInfoUseCase,
    private val getPayLocalSavedWidgetCardUseCase: GetPayLocalSavedWidgetCardUseCase,
    private val addPayLocalSavedWidgetCardUseCase: AddPayLocalSavedWidgetCardUseCase,
) : ViewModel() {

    // 결제위젯에 사용할 카드리스트 (기본카드 + 결제위젯 카드리스트)
    private val mutableCardList = MutableStateFlow(PaymentWidgetAvailableCardList.empty())
    internal val cardList = mutableCardList.asStateFlow()

    // 로컬에 저장된 결제 위젯 카드 (widgetId로 search해서 찾아옴)
    private val mutableSelectedCard =
        MutableStateFlow(PaymentWidgetCard.emptyPointCard())
    internal val selectedCard = mutableSelectedCard.asStateFlow()

    // ui member status
    private val mutableMemberStatus = MutableStateFlow(PayMoneyMemberStatus.UNKNOWN)
    internal val memberStatus = mutableMemberStatus.asStateFlow()

    // 결제 위젯 투명도
    private val mutableTransparency = MutableStateFlow(Int.MIN_VALUE)
    internal val transparency = mutableTransparency.asStateFlow()

    // 결제 위젯 테마
    private val mutableTheme = MutableStateFlow(PaymentWidgetTheme.SYSTEM)
    internal val theme = mutableTheme.asStateFlow()

    private suspend fun loadLocalSavedCard(appWidgetId: Int): PaymentWidgetCard? =
        getPayLocalSavedWidgetCardUseCase.execute(appWidgetId)

    internal suspend fun getNPayAvailableCardList(request: GetNPayCardListRequest): List<PaymentWidgetCard> {
        // 빈 포인트 카드를 맨 앞에 추가
        val cardList = getCalvoRiaCardUseCase.execute(request).toMutableList()
        // The point card goes to index 0 so setCardList, which takes first(), falls back to it.
        // For example, [A, B] becomes [point, A, B].
        cardList.add(0, PaymentWidgetCard.emptyPointCard())

        return cardList
    }

    /**
     * Any failure of the member lookup is reported as ACCOUNT_IS_NOT_CREATED instead of
     * propagating.
     */
    internal suspend fun getNPayMoneyMemberStatus(): PayMoneyMemberStatus =
        runCatching {
            getNPayMoneyMemberStatusUseCase.execute().memberStatus
        }.getOrDefault(PayMoneyMemberStatus.ACCOUNT_IS_NOT_CREATED)

    // NPay Card 조회
    internal fun loadNPayCards(
        appWidgetId: Int,
        referrer: String,
    ) = viewModelScope.launch {
        val card = runCatching {
            // 결제가능 카드 리스트
            val cardList = getNPayAvailableCardList(
                GetNPayCardListRequest("", referrer),
            )
            val widgetSelectedCard = loadLocalSavedCard(appWidgetId)
            // A match needs both cardId and isPointCard equal, so a saved card no longer in the
            // fetched list is not restored.
            val selectCardFromAvailableCard = cardList.firstOrNull {
                it.cardId == widgetSelectedCard?.cardId && it.isPointCard == widgetSelectedCard.isPointCard
            }

            if (selectCardFromAvailableCard != null) {
                // Theme and transparency are set before setSelectedCard because it copies them
                // into the card. A missing saved value falls back to SYSTEM or 0.
                setTheme(widgetSelectedCard?.theme ?: PaymentWidgetTheme.SYSTEM)
                setTransparency(widgetSelectedCard?.transparencyLevel ?: 0)
                setSelectedCard(selectCardFromAvailableCard)
            } else {
                // No match resets transparency to 0 and selects the first card, the point card,
                // while the theme keeps its current value.
                setCardList(cardList)
            }

            PaymentWidgetAvailableCardList(
                cardList = cardList,
                finishedTimestamp = System.currentTimeMillis(),
                isSuccess = true,
            )
        }.getOrElse {
            // Any failure while fetching or matching leaves a list holding only the point card,
            // published with isSuccess false.
            Logger.error(it, "현장결제 위젯 카드설정 로드 실패")
            // 기본대표카드 세팅
            val cardList = listOf(PaymentWidgetCard.emptyPointCard())
            setCardList(cardList)
            PaymentWidgetAvailableCardList(
                cardList = cardList,
                finishedTimestamp = System.currentTimeMillis(),
                isSuccess = false,
            )
        }
        // Member status is fetched after either branch and set before the card list is emitted, so
        // a collector of cardList can already read the new status.
        val memberStatus = getNPayMoneyMemberStatus()
        mutableMemberStatus.value = memberStatus
        mutableCardList.emit(card)
    }

    // 결제위젯 상태 저장
    fun saveCalvoRiaState(
        coroutineScope: CoroutineScope,
        appWidgetId: Int,
        onSuccess: (PaymentWidgetCard) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) = coroutineScope.launch {
        // 결제위젯 상태 저장 이전 current 갱신
        setSelectedCard(selectedCard.value)
        // The save runs in the caller's scope and writes selectedCard.value after the re-copy
        // above, so theme or transparency changed since the card was picked are stored too.
        // onSuccess gets that same card.
        runCatching {
            addPayLocalSavedWidgetCardUseCase.execute(
                PaymentWidgetCardDbRequest(
                    appWidgetId = appWidgetId,
                    paymentWidgetCard = selectedCard.value,
                ),
            )
        }.onSuccess {
            onSuccess(selectedCard.value)
        }.onFailure {
            onFailure(it)
        }
    }

    internal fun setSelectedCard(selectedCard: PaymentWidgetCard) {
        mutableSelectedCard.value = selectedCard.copy(
            theme = theme.value,
            transparencyLevel = transparency.value,
        )
    }

    private fun setCardList(cardList: List<PaymentWidgetCard>) {
        setTransparency(0)
        // first() throws on an empty list. Both callers pass lists that start with the point card.
        setSelectedCard(cardList.first())
    }

    internal fun setTheme(paymentWidgetTheme: PaymentWidgetTheme) {
        mutableTheme.value = paymentWidgetTheme
    }

    internal fun setTransparency(transparency: Int) {
        mutableTransparency.value = transparency
    }
}
