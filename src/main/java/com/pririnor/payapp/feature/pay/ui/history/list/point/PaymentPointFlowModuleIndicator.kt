/*
 * Holds one indicator dot's state: whether it is selected.
 */
package com.pririnor.payapp.feature.pay.ui.history.list.point

data class PaymentPointFlowModuleIndicator(
    val isSelected: Boolean
)
