/*
 * Branches on the current screen action when invoked. In Main, it either reloads the cards and
 * refreshes point, bank-account and benefit info, or it re-enables the main view and posts a
 * wallet tab event. In Retry, it either calls x0(0) on the card list and posts that event, or it
 * requests a refresh and shows the loading animation. Any other state does nothing, and the action
 * always returns Unit.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.functions.Function0
import com.pririnor.payapp.common.app.widget.cardstack.v2.CardListLayoutManager
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.ui.CardInfoHolder
import com.pririnor.payapp.feature.pay.ui.mst.screen.MstScreenAction
import fh.AnalyticsHolder
import logging.Logger

internal class ScrollOrRefreshAction(private val fragment: MstFragment) : Function0<Any> {
    override fun invoke(): Any {
        when (fragment.viewModel.screenActionState.value) {
            MstScreenAction.Main -> {
                // While cards are loading, the Main branch ignores the call entirely.
                if (fragment.viewModel.cardState.value == CardListState.Loading) {
                    return Unit
                }

                val isDefaultPosition =
                    (fragment.mainUiHandler.mainView.layoutManager as? LinearLayoutManager)?.U0() == 0
                if (isDefaultPosition) {
                    val cardItems = fragment.viewModel.cardItems.value
                    fragment.viewModel.reloadCards(
                        cardItems = fragment.viewModel.getResolveCardItems((cardItems as? CardInfoHolder)?.cardInfo),
                        message = "상단 viewpager tab 클릭으로 인한 갱신",
                    )
                    Logger.instance.log("[MSTFragment] updateAllInfoViews")
                    fragment.viewModel.refreshPointInfo(true)
                    fragment.viewModel.refreshBankAccountInfo(true)
                    fragment.viewModel.refreshBenefitInfo(true)
                } else {
                    fragment.mainUiHandler.setMainEnabled(true)
                    fragment.walletTabEventBus.post()
                }

            }

            MstScreenAction.Retry -> {
                // Because the check is != true, a null result from a layout manager that is not a
                // CardListLayoutManager also takes this branch.
                if ((fragment.mstCardListUiHandler.mstCardListView.layoutManager as? CardListLayoutManager)?.isScrollTop != true) {
                    Logger.instance.log("Analytics.sendNClickEvent: " + "Mpayapp.pay/tab.samsungpaylisttothetop")
                    AnalyticsHolder.nClicksClient?.send("Mpayapp.pay/tab.samsungpaylisttothetop")
                    fragment.mstCardListUiHandler.mstCardListView.x0(0)
                    fragment.walletTabEventBus.post()
                } else {
                    Logger.instance.log("Analytics.sendNClickEvent: " + "Mpayapp.pay/tab.samsungpaylistrefresh")
                    AnalyticsHolder.nClicksClient?.send("Mpayapp.pay/tab.samsungpaylistrefresh")
                    fragment.viewModel.requestRefresh("MstFragment.mstCardListUiHandler.isScrollTop()")
                    fragment.loadingAnimationView.setLoadingVisible(true)
                }
            }
        }
        return Unit
    }
}
