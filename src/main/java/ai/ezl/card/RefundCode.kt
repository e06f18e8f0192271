/*
 * Groups the bank options and refund reasons that are offered together.
 */
package ai.ezl.card

data class RefundCode(
    val bankList : List<RefundBank>,
    val reasonList : List<RefundReason>) {

    override fun toString(): String {
        return "EzlRefundCode(bankList=$bankList, reasonList=$reasonList)"
    }
}
