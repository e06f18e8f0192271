/*
 * A bank code with its display name, one entry in RefundCode's bank list.
 */
package ai.ezl.card

data class RefundBank(
    val bankCode: String
    ,val bankName: String
) {
    override fun toString(): String {
        return "EzlRefundBank(bankCode=$bankCode, bankName=$bankName)"
    }
}
