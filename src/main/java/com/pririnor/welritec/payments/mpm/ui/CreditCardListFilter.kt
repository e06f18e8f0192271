/*
 * Decorates a card-list collector. CreditCardListObserver uses it so that CreditCardListCollector
 * never receives the NONE list.
 */
package com.pririnor.welritec.payments.mpm.ui

import kotlinx.coroutines.flow.FlowCollector
import cardlist.CreditCardList

/**
 * [CreditCardList.NONE] 이 아닌 값만 [downstream] 으로 전달
 */
internal class CreditCardListFilter<in T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a CreditCardList makes this cast throw ClassCastException.
        if ((value as CreditCardList) != CreditCardList.NONE) {
            downstream.emit(value)
        }
    }
}
