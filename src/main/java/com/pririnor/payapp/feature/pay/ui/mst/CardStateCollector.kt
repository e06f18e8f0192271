/*
 * Switches the screen between the card list and the main view according to the emitted screen
 * action. A Retry value reveals the card list, logs analytics, hides the main view, starts loading
 * and posts a refresh. A Main value reveals the main view with enter animations and blocks the
 * card list. Both branches hide the empty-card view, and any other value does nothing.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import android.view.animation.AnimationUtils
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.R
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.widget.cardstack.v2.CardListLayoutManager
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.ui.mst.adapter.MstViewHolder
import com.pririnor.payapp.feature.pay.ui.npay.NPayToastPresenter
import com.pririnor.payapp.feature.pay.ui.mst.screen.MstScreenAction
import eo.PayCodeUiState
import fh.AnalyticsHolder
import ii.PaymentEvent
import kotlinx.coroutines.flow.FlowCollector
import lh.AnalyticsEvent

class CardStateCollector<T>(private val fragment: MstFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            MstScreenAction.Retry -> {
                // The event flow is relaunched only while the pay code state is still DEFAULT; any
                // other code state leaves it as it is.
                if (fragment.payCodeViewModel.codeState.value == PayCodeUiState.DEFAULT) {
                    fragment.viewModel.eventsFlow.launchIn(fragment.viewModel.viewModelScope, true)
                }

                val toastClient = fragment.stackableToastClient

                val listHolder = fragment.mstCardListUiHandler
                listHolder.mstCardHostView.isVisible = true

                val listLayoutManager = listHolder.mstCardListView.layoutManager
                // The layout manager is set up against the list only when it is a
                // CardListLayoutManager; other types are left untouched.
                if (listLayoutManager is CardListLayoutManager) {
                    listLayoutManager.setupWith(listHolder.mstCardListView)
                }

                val state = listHolder.viewModel.cardState.value
                // A toast is shown only for a fallback state whose showNotice flag is set; a
                // fallback without it stays silent.
                if (state is CardListState.CardListFallbackState && state.showNotice) {
                    NPayToastPresenter.showDefaultToast(
                        listHolder.mstCardListView.context,
                        toastClient
                    )
                }

                AnalyticsHolder.logLcs(LcsCode.cpmSamsungpayList)
                AnalyticsHolder.sendDefaultPaymethodTabEvent(AnalyticsEvent.Pay.DefaultPaymethodTab.PayMethod.MST)

                fragment.mainUiHandler.apply {
                    mainView.isGone = true
                    viewModel.setLoading(true)
                    paymentEventBus.post(applicationScope, PaymentEvent.Refresh)
                    // Both blockers are cleared here, while the Main branch sets cardListBlocker
                    // back to true.
                    captureBlockerClient.isBlocked = false
                    cardListBlocker.isBlocked = false
                }

                fragment.emptyCardHolder.emptyCardListView.isGone = true
            }

            MstScreenAction.Main -> {
                // Invisible rather than gone, so the card host keeps its layout space while the
                // main view is shown.
                fragment.mstCardListUiHandler.mstCardHostView.isInvisible = true
                fragment.mainUiHandler.apply {
                    mainView.isGone = false
                    setMainEnabled(false)
                    mainView.startAnimation(
                        AnimationUtils.loadAnimation(mainView.context, R.anim.transition_to_main)
                    )

                    val viewHolder = mainView.M(0)
                    (viewHolder as? MstViewHolder)?.apply {
                        val anim = AnimationUtils.loadAnimation(itemView.context, R.anim.transition_to_codes)
                        // Posting puts the animation start in the view's queue, so it runs later
                        // on the UI thread instead of inside this emit call.
                        binding.rootView.post { binding.rootView.startAnimation(anim) }
                    }

                    cardListBlocker.isBlocked = true
                }

                fragment.emptyCardHolder.emptyCardListView.isGone = true
            }
        }

    }
}
