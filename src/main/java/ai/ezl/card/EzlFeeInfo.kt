/*
 * Merchant, card corp and payment method codes with prepaid and auto-charge fees, each defaulted.
 */
package ai.ezl.card

data class EzlFeeInfo(
    val merchantCode: String = "",
    val cardCorpKey: String = "",
    val paymentMethodCode: String = "",
    val prepaidFee: Int = 0,
    val autoChargeFee: Int = 0,
)
