/*
 * Pairs a category's display name with its identifier.
 */
package app.payment.model

data class OverseasMerchantCategory(
        val categoryName: String,
        val categoryId: String
) {
    companion object {
        /**
         * Single shared instance that callers can reuse.
         */
        val ALL = OverseasMerchantCategory("전체", "")
    }
}
