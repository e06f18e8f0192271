/*
 * Currency, amounts and rate and fee figures, each defaulting to empty or zero.
 */
package app.mpm.alipay

data class MpmPaymentExchangeRate(
    val currency: String = "",
    val amount: Long = 0L,
    val estimatedKrwAmount: Long = 0L,
    val ttSellingRate: Double = 0.0,
    val exchangeFee: Double = 0.0,
    val crossBorderFee: Double = 0.0,
)
