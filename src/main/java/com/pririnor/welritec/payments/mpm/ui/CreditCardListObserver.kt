/*
 * Collects the view model's credit card list, skips NONE, and hands every other list to
 * CreditCardListCollector.
 */
package com.pririnor.welritec.payments.mpm.ui

internal class CreditCardListObserver(private val handler: MpmUiHandler) {

    /**
     * [사용자 카드 리스트 관찰]
     */
    suspend fun observe() {
        handler.viewModel.creditCardList
            .collect(CreditCardListFilter(CreditCardListCollector(handler)))
    }
}
