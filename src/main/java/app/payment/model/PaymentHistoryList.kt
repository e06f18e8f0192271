/*
 * Holds one page of payment history items with its paging state. The companion adds a shared empty
 * instance and helpers that search the items for bundle-related entries.
 */
package app.payment.model

/**
 * @property[items] 결제내역(아이템) 정보
 * @property[currentPage] 조회(요청)하고 싶은 페이지.
 */
data class PaymentHistoryList(val items: List<PaymentHistoryItem>,
                              val hasNext: Boolean,
                              val currentPage: Int,
                              val totalPage: Int
){
    companion object {
        private val EMPTY = PaymentHistoryList(emptyList(), false, 0, 0)
        val empty get() = EMPTY

        /**
         * Returns the first CashFlowModule item, or null if there is none.
         */
        fun PaymentHistoryList.findFirstBundleItem(): PaymentHistoryItem.CashFlowModule? =
            items.firstOrNull { it is PaymentHistoryItem.CashFlowModule } as? PaymentHistoryItem.CashFlowModule

        /**
         * A null id gives an empty list; otherwise it keeps the BundledChildFooter, Shopping and
         * ContextualAdsModule items whose representative id equals it.
         */
        fun PaymentHistoryList.filterByRepresentativeId(representativeId: String?): List<PaymentHistoryItem> =
            representativeId?.let { id ->
                items.filter {
                    // For other types the as? casts yield null, and null never equals the non-null
                    // id, so a NotBundled Shopping item is also excluded.
                    id == (it as? PaymentHistoryItem.BundledChildFooter)?.representativeId ||
                            id == (it as? PaymentHistoryItem.Shopping)?.bundledType?.representativeId ||
                            id == (it as? PaymentHistoryItem.ContextualAdsModule)?.representativeId
                }
            } ?: emptyList()
    }
}
