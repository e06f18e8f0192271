package app.payment.model

data class NPayOverseasMerchantCategory(
        val categoryName: String,
        val categoryId: String
) {
    companion object {
        /**
         * Predefined "all" category. It is the only instance with an empty categoryId.
         */
        val ALL = NPayOverseasMerchantCategory("전체", "")
    }
}
