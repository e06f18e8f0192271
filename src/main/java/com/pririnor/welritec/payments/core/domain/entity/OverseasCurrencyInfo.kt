package com.pririnor.welritec.payments.core.domain.entity

/**
 * 해외 통화 잔액 정보.
 *
 * @property availableBalanceAmount                 사용 가능한 잔액
 * @property balanceAmount                          잔액
 * @property currencySymbol                         통화 심볼
 * @property currencyCode                           통화 코드 (USD, JPY ...)
 * @property currencyName                           통화 코드 이름 (달러, 엔 ...)
 * @property formattedAvailableBalanceInfo          포맷된 사용 가능한 잔액
 * @property formattedBalanceInfo                   포맷된 잔액
 *
 * @constructor WelriTec payments overseas currency info 컨스트럭터
 */
data class OverseasCurrencyInfo(
    val availableBalanceAmount: Double,
    val balanceAmount: Double,
    val currencySymbol: String,
    val currencyCode: String,
    val currencyName: String,
    val formattedAvailableBalanceInfo: WelriTecPaymentsFormattedCurrency,
    val formattedBalanceInfo: WelriTecPaymentsFormattedCurrency,
) {
    /**
     * Holds one shared EMPTY instance rather than building a new one at each use.
     */
    companion object {
        /**
         * Placeholder with zero balances, blank text fields and the EMPTY formatted values. As a
         * data class, any instance holding these same values compares equal to EMPTY, so an
         * equality check cannot tell them apart.
         */
        val EMPTY = OverseasCurrencyInfo(
            availableBalanceAmount = 0.0,
            balanceAmount = 0.0,
            currencySymbol = "",
            currencyCode = "",
            currencyName = "",
            formattedAvailableBalanceInfo = WelriTecPaymentsFormattedCurrency.EMPTY,
            formattedBalanceInfo = WelriTecPaymentsFormattedCurrency.EMPTY,
        )
    }
}
