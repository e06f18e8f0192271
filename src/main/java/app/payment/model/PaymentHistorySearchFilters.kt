/*
 * Groups the two lists of payment-history search filters: service categories and status groups.
 */
package app.payment.model

data class PaymentHistorySearchFilters(
    val serviceCategories: List<SearchFilter>,
    val statusGroups: List<SearchFilter>
) {
    companion object {
        /**
         * Shared instance holding two empty lists.
         */
        val EMPTY = PaymentHistorySearchFilters(
            serviceCategories = emptyList(),
            statusGroups = emptyList()
        )
    }
}
