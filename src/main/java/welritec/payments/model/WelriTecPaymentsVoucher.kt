/*
 * Holds one voucher: its issued amount and balance as Longs, plus display texts.
 */
package welritec.payments.model

public data class WelriTecPaymentsVoucher constructor(
    val id: String,
    val issuedAmount: Long,
    val balance: Long,
    val label: String,
    val balanceText: String,
)
