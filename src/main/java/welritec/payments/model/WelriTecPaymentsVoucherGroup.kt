/*
 * Groups vouchers under a shared label, guide text and end URL, and a non-null error code marks
 * the result as failed.
 */
package welritec.payments.model

public data class WelriTecPaymentsVoucherGroup constructor(
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val label: String,
    val balanceText: String,
    val guideText: String,
    val endUrl: String,
    val vouchers: List<WelriTecPaymentsVoucher>,
) {
    public fun isSuccess(): Boolean = errorCode == null

    /**
     * Zero or one voucher gives an empty list.
     */
    public fun getVouchersIfMultiple(): List<WelriTecPaymentsVoucher> = if (vouchers.size >= 2) vouchers else emptyList()
}
