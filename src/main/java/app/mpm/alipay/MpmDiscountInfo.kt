/*
 * Holds a discount total together with its currency.
 */
package app.mpm.alipay

data class MpmDiscountInfo(
    val totalAmount: Double,
    val currency: String
) {
    companion object {
        /**
         * Shared instance whose total is 0.0.
         */
        val ZERO = MpmDiscountInfo(0.0, "")
    }
}
