/*
 * Receives the new checked state of two toggleable search options.
 */
package com.pririnor.payapp.feature.pay.ui.history.search

interface PaymentHistorySearchToggleListener {
    fun onFirstOptionChanged(isChecked: Boolean)
    fun onSecondOptionChanged(isChecked: Boolean)
}
