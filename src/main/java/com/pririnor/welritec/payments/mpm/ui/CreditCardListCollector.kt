/*
 * Turns each CreditCardList into payment options and passes them, the list's show-all flag and the
 * order sheet's selected option to the adapter.
 */
package com.pririnor.welritec.payments.mpm.ui

import kotlinx.coroutines.flow.FlowCollector
import model.CreditCardList
import model.PaymentOption
import ordering.PaymentOptionComparator

/**
 * CreditCardList를 결제 수단 목록으로 변환해 어댑터에 반영하는 콜렉터.
 * 카드 목록이 있으면 선택된 결제 수단 기준으로 정렬한다.
 */
internal class CreditCardListCollector<T>(
    private val handler: MpmUiHandler,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val v = value as CreditCardList
        val selected =
            handler.viewModel.orderSheet.stateFlow.value.paymentOption

        // EMPTY gives just the default option; otherwise the default option, the alternative add
        // tab and the cards are ordered by a comparator built from the selected option.
        val list =
            if (v == CreditCardList.EMPTY) {
                listOf(PaymentOption.Default)
            } else {
                val default = PaymentOption.Default
                val addTab = PaymentOption.Alternative.Default
                (listOf(default, addTab) + v.cards).sortedWith(PaymentOptionComparator(selected))
            }

        handler.adapter.update(list, v.showAll, selected)
    }
}
