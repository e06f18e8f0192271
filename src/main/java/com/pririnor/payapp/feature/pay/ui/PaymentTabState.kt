/*
 * Models the payment tab as either nothing selected or a selected tab definition paired with an
 * id.
 */
package com.pririnor.payapp.feature.pay.ui

import com.pririnor.payapp.feature.pay.ui.tab.PaymentTabDef

sealed class PaymentTabState {
    data object NotSelected : PaymentTabState()

    data class Selected(
        val paymentTabDef: PaymentTabDef,
        val id: Long
    ) : PaymentTabState()
}
