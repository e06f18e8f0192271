/*
 * Switches the pay screen between the card-list view and the main code view as the fragment's UI
 * state flow emits. A CloseEvent shows the card host view, lays out the card-list manager again,
 * may show a fallback toast and logs the list view. It then hides the main card recycler, reloads
 * the view model and turns off the capture-blocker, full-brightness and transition clients. A
 * Loading state does the reverse: it hides the card host, shows the main recycler with an entry
 * animation and turns transitions back on. Any other state changes nothing.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import android.view.View
import android.view.animation.AnimationUtils
import com.pririnor.payapp.R
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.widget.cardstack.v2.CardListLayoutManager
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.ui.npay.viewholder.NPayQRViewHolder
import kotlinx.coroutines.flow.FlowCollector
import lcs.LcsTracker
import tracking.TrackingEvent

/**
 * NPayUiState Flow 구독: 카드 목록 화면 표시 / 메인 화면 복귀 분기
 */
class CardStateCollector(private val fragment: NPayFragment) : FlowCollector<NPayUiState> {
    override suspend fun emit(value: NPayUiState) {
        if (value == NPayUiState.CloseEvent) {
            val cardListHandler = fragment.cardListHandler
            val client = fragment.toastClient()
            val context = cardListHandler.nPayCardHostView.context
            cardListHandler.nPayCardHostView.visibility = View.VISIBLE
            val layoutManager = cardListHandler.recyclerView().layoutManager
            // The layout update runs only when the recycler uses CardListLayoutManager; any other
            // manager is left as it is.
            if (layoutManager is CardListLayoutManager) {
                layoutManager.updateLayout(cardListHandler.recyclerView())
            }
            val state = cardListHandler.viewModel.cardState.flow.value
            // The toast needs both the fallback state and its showFallbackToast flag, so a normal
            // card list state shows no toast.
            if (state is CardListState.CardListFallbackState && state.showFallbackToast) {
                NPayToastPresenter.showMstToast(context, client, cardListHandler.toastAnchor)
            }
            LcsTracker.send(LcsCode.cpmNaverpayList)
            LcsTracker.sendEvent(TrackingEvent.Pay.NaverPay.CardList)
            fragment.mainUiHandler.apply {
                cardRecyclerView().visibility = View.GONE
                viewModel.load()
                // Capture blocking, full brightness and transitions are turned off while the list
                // is shown; the Loading branch turns only transitions back on.
                captureBlockerClient.setEnabled(false)
                screenFullBrightnessClient.setEnabled(false)
                transitionClient.setEnabled(false)
            }
        } else if (value == NPayUiState.Loading) {
            // INVISIBLE keeps the host's layout space, unlike the GONE used for the main recycler
            // in the close branch.
            fragment.cardListHandler.nPayCardHostView.visibility = View.INVISIBLE
            val context = fragment.requireContext()
            fragment.mainUiHandler.apply {
                cardRecyclerView().visibility = View.VISIBLE
                setCardsVisible(false)
                cardRecyclerView().startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.transition_to_main),
                )
                (cardRecyclerView().M(0) as? NPayQRViewHolder)?.let { holder ->
                    val animation = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.transition_to_codes)
                    // Posting defers the barcode animation to the view's message queue instead of
                    // starting it inside this emit call.
                    holder.binding.barcodeImageView.post {
                        holder.binding.barcodeImageView.startAnimation(animation)
                    }
                }
                transitionClient.setEnabled(true)
            }
        }
    }
}
