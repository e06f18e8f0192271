/*
 * Builds the card picker's lazy-list rows from a route, the cards and the selected card. The
 * repositories, event bus and scope are passed straight through to each card row, and the browser
 * and router to the footer. In LOADING the cards are ignored and only placeholder rows are added.
 * In DATA a single footer item is added after the card items, so it always comes last and appears
 * even when the list is empty. A card row's close goes to onCardSelected, the footer's card-list
 * update to onCardRegistered and its card management to onCardUpdated.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.npay.PayWebPageRouter
import app.webview.nav.WebViewNavigator
import coroutine.AppCoroutineScope

/** Skeleton rows shown while the card list loads. */
private const val SKELETON_ITEM_COUNT = 3

/**
 * Adds the card list's rows to [scope]: skeleton rows for [CardListNavRoute.LOADING]; for
 * [CardListNavRoute.DATA] one row per card (the one matching [selectedCard] marked) and the footer
 * buttons last. The manage button is left out while there is no card.
 */
fun cardListItems(
    cards: List<NPayCardDetail>,
    selectedCard: NPayCardDetail?,
    route: CardListNavRoute,
    scope: LazyListScope,
    inAppBrowser: WebViewNavigator,
    type: PaymentServiceType,
    payWebPageRouter: PayWebPageRouter,
    paymentInMemoryRepository: PaymentInMemoryRepository,
    paymentPreferencesRepository: PaymentPreferencesRepository,
    paymentEventBus: PaymentEventBus,
    applicationScope: AppCoroutineScope,
    onCardSelected: () -> Unit,
    onCardRegistered: () -> Unit,
    onCardUpdated: () -> Unit,
) {
    when (route) {
        // Each placeholder is keyed only by its index, 0 to 2, so the skeleton has no link to the
        // real cards.
        CardListNavRoute.LOADING -> scope.items(SKELETON_ITEM_COUNT) { index -> ItemContent(index) }

        CardListNavRoute.DATA -> {
            // A row is marked only when a card is selected, the row's cid is non-empty and both
            // cids are equal. A selected card with cid "" therefore marks no row, even when a card
            // with cid "" is present. Two cards sharing the selected cid are both marked.
            scope.items(cards) { card ->
                CardItemView(
                    nPayCardDetail = card,
                    paymentServiceType = type,
                    paymentInMemoryRepository = paymentInMemoryRepository,
                    paymentPreferencesRepository = paymentPreferencesRepository,
                    paymentEventBus = paymentEventBus,
                    applicationScope = applicationScope,
                    isSelected = selectedCard != null && card.cid.isNotEmpty() && card.cid == selectedCard.cid,
                    onClickClose = onCardSelected,
                )
            }
            // hideAddButton follows cards.isEmpty(). With zero cards the footer is still added,
            // but with that flag set.
            scope.item {
                FooterButtons(
                    paymentServiceType = type,
                    payWebPageRouter = payWebPageRouter,
                    inAppBrowser = inAppBrowser,
                    onRequestedCardListUpdate = onCardRegistered,
                    hideAddButton = cards.isEmpty(),
                    onOpenCardManagement = onCardUpdated,
                )
            }
        }
    }
}
