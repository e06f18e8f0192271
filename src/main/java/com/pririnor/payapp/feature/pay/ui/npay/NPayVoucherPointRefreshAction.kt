/*
 * Rebuilds the card list for a voucher point refresh. It updates a preference with null, waits for
 * cards if none are loaded yet, installs preview cards with the point source and then refreshes.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import com.pririnor.payapp.feature.pay.ui.npay.preview.NPayCardBottomPreviewUtil

class NPayVoucherPointRefreshAction(private val fragment: NPayFragment) {

    suspend operator fun invoke() {
        fragment.preferencesRepository.updatePreference(null)
        // 카드 목록이 비어 있으면 갱신 작업이 끝날 때까지 기다린다
        if (fragment.viewModel.cardState.flow.value.cards.isEmpty()) {
            // join() suspends this coroutine until the subscribed job completes, so the preview
            // below reads whatever cards exist by then.
            fragment.viewModel.subscribeOnSuspendEvent(
                operationName = "NPayFragment.paymentEventBus.subscribeOnSuspendEvent.PaymentEvent.VoucherPointRefresh",
            ).join()
        }
        fragment.viewModel.apply {
            // The cards are read again after any wait instead of reusing the empty list from the
            // check above.
            val cards = NPayCardBottomPreviewUtil.createPreviewCardList(0, cardState.flow.value.cards)
            setPointSource("point")
            setCards(cards)
            setCardsReady(true)
        }
        fragment.viewModel.refresh(reason = "PaymentEvent.VoucherPointRefresh")
    }
}
