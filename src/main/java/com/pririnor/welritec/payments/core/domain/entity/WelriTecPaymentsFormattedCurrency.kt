package com.pririnor.welritec.payments.core.domain.entity

/**
 * 금액형 정보를 포매팅하기 위해 필요한 데이터 엔티티.
 * */
data class WelriTecPaymentsFormattedCurrency(
    val formattedAmount: String, // 금액 형식
    val isSymbolLocatedOnLeft: Boolean, // 화폐 단위 위치 여부, 좌측(true) 또는 우측(false)
    val fractionDigit: Int, // 소수점 자릿수
    val currencySymbol: String, // 화폐 단위
) {
    /** The amount with its currency symbol on the side isSymbolLocatedOnLeft names. */
    val formattedAmountText: String
        get() = if (isSymbolLocatedOnLeft) currencySymbol + formattedAmount else formattedAmount + currencySymbol

    companion object {
        /**
         * All-blank value with zero fraction digits and an empty symbol, so there are no decimals
         * and no symbol to place.
         */
        val EMPTY: WelriTecPaymentsFormattedCurrency = WelriTecPaymentsFormattedCurrency(
            formattedAmount = "",
            isSymbolLocatedOnLeft = false,
            fractionDigit = 0,
            currencySymbol = ""
        )
    }
}
