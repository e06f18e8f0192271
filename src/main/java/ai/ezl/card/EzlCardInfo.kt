/*
 * Holds one card's number, type and balance, each with a display-formatted copy, plus a deduction
 * URL, a default-app ownership state and a K-Pass registration flag.
 */
package ai.ezl.card

data class EzlCardInfo(
    val cardNumber: String,
    val formattedCardNumber: String,
    val cardType: String,
    val balance: Int,
    val formattedBalance: String,
    val deductionUrl: String,
    val hceOwnershipState: DefaultAppState,
    val isKPassRegistered: Boolean,
) {
    companion object {
        /**
         * Shared instance with empty strings, zero balance, DefaultAppState.UnknownState and
         * isKPassRegistered false, so callers get a non-null value.
         */
        val EMPTY = EzlCardInfo(
            cardNumber = "",
            formattedCardNumber = "",
            cardType = "",
            balance = 0,
            formattedBalance = "",
            deductionUrl = "",
            hceOwnershipState = DefaultAppState.UnknownState,
            isKPassRegistered = false
        )
    }
}
