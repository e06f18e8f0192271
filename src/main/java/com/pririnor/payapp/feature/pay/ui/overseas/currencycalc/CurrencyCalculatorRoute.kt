/*
 * Lists the calculator's screen routes, each with a fixed string tag; the two error routes are
 * data classes that carry the last country code.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc

sealed class CurrencyCalculatorRoute(val tag: String) {
    data object Init : CurrencyCalculatorRoute("CurrencyCalculatorInit")
    data object Success : CurrencyCalculatorRoute("CurrencyCalculatorSuccess")

    /**
     * The tag is a companion constant, so it can be referenced without an instance, and every
     * instance shares it whatever its country code.
     */
    data class NetworkError(
        val lastCountryCode: String,
    ) : CurrencyCalculatorRoute(TAG) {
        companion object {
            const val TAG = "CurrencyCalculatorNetworkError"
        }
    }

    data class ApiError(
        val lastCountryCode: String,
    ) : CurrencyCalculatorRoute(TAG) {
        companion object {
            const val TAG = "CurrencyCalculatorApiError"
        }
    }

    data object NetworkErrorLoading : CurrencyCalculatorRoute("CurrencyCalculatorNetworkErrorLoading")
    data object ApiErrorLoading : CurrencyCalculatorRoute("CurrencyCalculatorApiErrorLoading")
}
