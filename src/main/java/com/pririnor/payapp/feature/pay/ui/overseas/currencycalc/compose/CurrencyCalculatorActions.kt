/*
 * Groups the currency calculator's callbacks into one immutable value, so composables receive them
 * as a single parameter. DEFAULT supplies no-op handlers for callers that have none.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.compose

import androidx.compose.runtime.Immutable
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorRoute

/**
 * Tells Compose that an instance will not change, which lets it skip recomposition when an equal
 * instance is passed again.
 */
@Immutable
data class CurrencyCalculatorActions(
    val onClose: () -> Unit,
    val onClickKeyPad: (String) -> Unit,
    val updateKeyboardFocus: (CurrencyCalculatorInputMode) -> Unit,
    val getCurrentKeyboardFocus: () -> CurrencyCalculatorInputMode,
    val openCountrySelection: (String) -> Unit,
    val retryLoad: (String, CurrencyCalculatorRoute) -> Unit,
) {
    companion object {
        /**
         * Every handler here ignores its input, and the focus query always reports FOREIGN.
         */
        val DEFAULT = CurrencyCalculatorActions(
            onClose = { },
            onClickKeyPad = { _ -> },
            updateKeyboardFocus = { _ -> },
            getCurrentKeyboardFocus = { CurrencyCalculatorInputMode.FOREIGN },
            openCountrySelection = { },
            retryLoad = { _, _ -> },
        )
    }
}
