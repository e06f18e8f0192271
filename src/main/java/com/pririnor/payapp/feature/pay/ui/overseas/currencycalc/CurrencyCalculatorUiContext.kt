package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.pririnor.payapp.feature.pay.core.domain.entity.CurrencyCalculatingInfo

data class CurrencyCalculatorUiContext(
    val currencyCalculatingInfo: CurrencyCalculatingInfo,
    val foreignAmount: TextFieldValue,
    val koreaAmount: TextFieldValue,
) {
    companion object {
        /**
         * Both amount fields start blank with the cursor collapsed at offset 0, the only valid
         * position in empty text.
         */
        val EMPTY = CurrencyCalculatorUiContext(
            currencyCalculatingInfo = CurrencyCalculatingInfo.empty(),
            foreignAmount = TextFieldValue("", TextRange(0)),
            koreaAmount = TextFieldValue("", TextRange(0)),
        )
    }
}
