/*
 * Records which of four search parts are checked. The companion gives two presets: nothing
 * checked, or only the keyword checked.
 */
package com.pririnor.payapp.feature.pay.ui.history.search

data class PaymentHistorySearchRequestStatus(
    val isKeywordChecked: Boolean,
    val isDateChecked: Boolean,
    val isServiceCategoryChecked: Boolean,
    val isOrderStatusChecked: Boolean
) {
    companion object {
        val NONE_CHECKED = PaymentHistorySearchRequestStatus(
            isKeywordChecked = false,
            isDateChecked = false,
            isServiceCategoryChecked = false,
            isOrderStatusChecked = false
        )
        /**
         * Same as NONE_CHECKED except that isKeywordChecked is true.
         */
        val KEYWORD_ONLY_CHECKED = PaymentHistorySearchRequestStatus(
            isKeywordChecked = true,
            isDateChecked = false,
            isServiceCategoryChecked = false,
            isOrderStatusChecked = false
        )
    }
}
