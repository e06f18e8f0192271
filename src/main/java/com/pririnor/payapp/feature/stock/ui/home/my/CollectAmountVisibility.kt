/*
 * Sends amount-visibility values to the list-refresh collector while the fragment is at least
 * CREATED. The call suspends until the fragment is destroyed.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend inline fun StockHomeMyFragment.collectAmountVisibility() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        amountVisibilityObserver.visible.collect(AmountVisibilityCollector(this@collectAmountVisibility))
    }
}
