/*
 * Holds the digit caps for calculator keypad input: twelve integer digits and two fraction digits.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc

internal object CurrencyCalculatorLimits {
    const val maxIntegerDigits = 12
    const val maxFractionDigits = 2
}
