/*
 * Holds a currency calculator screen's state: the conversion info plus the foreign and KRW amount
 * fields, each keeping its text and cursor selection.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.pririnor.payapp.feature.pay.core.domain.entity.CurrencyCalculatingInfo

data class CalculatorUiState(
    val info: CurrencyCalculatingInfo,
    val foreignAmount: TextFieldValue,
    val krwAmount: TextFieldValue,
) {
    companion object {
        /**
         * Starting value, with empty conversion info and both amount fields blank and the cursor
         * at offset zero.
         */
        val EMPTY = CalculatorUiState(
            info = CurrencyCalculatingInfo.EMPTY,
            foreignAmount = TextFieldValue("", TextRange(0)),
            krwAmount = TextFieldValue("", TextRange(0)),
        )
    }
}
