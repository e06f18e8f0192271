/*
 * Sealed hierarchy modelling a paged list of payment history items. Every state exposes an item
 * count and items, so callers can read them without matching on the subtype. Init, Empty and
 * InProgress always report zero and an empty list.
 */
package app.payment.model

sealed class PaymentHistoryState() {
    abstract val paymentHistoryItemCount: Int
    abstract val items: List<PaymentHistoryItem>

    data object Init : PaymentHistoryState() {
        override val paymentHistoryItemCount: Int = 0
        override val items: List<PaymentHistoryItem> = listOf()
    }

    data object Empty : PaymentHistoryState() {
        override val paymentHistoryItemCount: Int = 0
        override val items: List<PaymentHistoryItem> = listOf()
    }
    data object InProgress : PaymentHistoryState() {
        override val paymentHistoryItemCount: Int = 0
        override val items: List<PaymentHistoryItem> = listOf()
    }
    /**
     * Loading, Success and LoadMoreError declare the same four fields, so a value can be carried
     * from one of these states to another unchanged.
     */
    data class Loading(
        override val paymentHistoryItemCount: Int,
        override val items: List<PaymentHistoryItem>,
        val hasNext: Boolean,
        val nextPageKey: String,
    ) : PaymentHistoryState()

    data class Success(
        override val paymentHistoryItemCount: Int,
        override val items: List<PaymentHistoryItem>,
        val hasNext: Boolean,
        val nextPageKey: String,
    ) : PaymentHistoryState()

    data class LoadMoreError(
        override val paymentHistoryItemCount: Int,
        override val items: List<PaymentHistoryItem>,
        val hasNext: Boolean,
        val nextPageKey: String,
    ) : PaymentHistoryState()

    /**
     * Every field has a default, so RetryError() alone yields zero items and a plain Exception.
     */
    data class RetryError(
        override val paymentHistoryItemCount: Int = 0,
        override val items: List<PaymentHistoryItem> = listOf(),
        val throwable: Throwable = Exception(),
    ) : PaymentHistoryState()
}
