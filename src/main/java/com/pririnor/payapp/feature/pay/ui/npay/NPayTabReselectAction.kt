/*
 * Handles a repeated tab tap, only while the fragment is resumed, choosing between scrolling back
 * and reloading by the current UI state. In CloseEvent it checks the card list's layout manager;
 * in Loading with a non-empty card list it checks the refresh holder's list. Scroll branches post
 * to the wallet tab event bus, while reload branches start view model refreshes and show the
 * loading animation.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import analytics.AnalyticsHolder
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnor.payapp.common.app.widget.cardstack.v2.CardListLayoutManager
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.ui.PayCardItem
import logging.Logger

internal class NPayTabReselectAction(
    private val fragment: NPayFragment
) : () -> Unit {

    override fun invoke() {
        // 프래그먼트가 Resume 되어 있을 때만 실행한다.
        if (!fragment.isResumed) {
            return
        }

        val uiState: NPayUiState = fragment.viewModel.uiState.state.value

        // 1. uiState 가 CloseEvent 일 경우
        if (uiState == NPayUiState.CloseEvent) {
            // Holds the isScrollTop() result, not a position; it is null when the layout manager
            // is not a CardListLayoutManager.
            val firstVisibleItemPosition = (fragment.cardListBinding.root.layoutManager as? CardListLayoutManager)
                ?.isScrollTop()

            // Both false and null take this branch, so only a confirmed true leads to the refresh.
            if (firstVisibleItemPosition != true) {
                Logger.log("Analytics.sendNClickEvent: " + "Mpayapp.pay/tab.offpaylisttothetop")
                AnalyticsHolder.nClickLogger?.send("Mpayapp.pay/tab.offpaylisttothetop")
                fragment.cardListBinding.root.x0(0)
                fragment.walletTabEventBus.post()
            } else {
                Logger.log("Analytics.sendNClickEvent: " + "Mpayapp.pay/tab.offpaylistrefresh")
                AnalyticsHolder.nClickLogger?.send("Mpayapp.pay/tab.offpaylistrefresh")
                fragment.viewModel.refresh("NPayFragment.nPayCardListUiHandler.isScrollTop()")
                fragment.loadingAnimationView.setLoading(true)
            }

            return
        }

        // 2. uiState 가 Loading 일 경우, cardList 가 Empty 가 아닐 때만 실행한다.
        if (!(uiState == NPayUiState.Loading && fragment.viewModel.cardList.state.value != CardListState.Empty)) {
            return
        }

        // Only a result of exactly 0 reaches the reload branch; null, when the layout manager is
        // not a LinearLayoutManager, takes the first branch.
        val firstVisibleItemPosition = (fragment.refreshHolder.list.layoutManager as? LinearLayoutManager)?.U0()

        if (firstVisibleItemPosition != 0) {
            fragment.refreshHolder.isRefreshing = true
            fragment.walletTabEventBus.post()
        } else {
            // The card is looked up by the cardId of the pay UI state when that state is a
            // PayCardItem, otherwise by null.
            val reloadingCard = fragment.viewModel.findCardItem((fragment.viewModel.payUiState.state.value as? PayCardItem)?.cardId())
            fragment.viewModel.reloadCards(card = reloadingCard, reason = "상단 viewpager tab 클릭으로 인한 갱신")
            // 모든 정보 뷰를 갱신한다.
            Logger.log("[NPayFragment] updateAllInfoViews")
            fragment.viewModel.updatePayMoney(true)
            fragment.viewModel.updatePoint(true)
            fragment.viewModel.updateCoupon(true)
            fragment.viewModel.updateBenefit(true)
            fragment.retrieveLocation(true, true)
            fragment.loadingAnimationView.setLoading(true)
        }
    }
}
