package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.compose

/**
 * Which amount the calculator's keypad edits: the foreign currency or the won amount.
 */
enum class CurrencyCalculatorInputMode {
    FOREIGN,
    KOREA,
}
