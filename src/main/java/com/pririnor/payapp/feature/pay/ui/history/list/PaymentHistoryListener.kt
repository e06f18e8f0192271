/*
 * Defines the callbacks that payment history rows use to report taps, retries, toggles and paging
 * requests, identified by URLs, representative ids and page keys. The bundled child footer, for
 * example, calls onScrollToItem, onDetailRequested and onNextPageRequested.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import app.payment.model.PaymentHistoryActionButtonUiModel
import app.payment.model.PaymentHistoryItem
import app.payment.model.PaymentPointFlowModuleItem

interface PaymentHistoryListener {
    fun onUrlOpenRequested(url: String, needPointRefresh: Boolean)

    fun onPaymentHistoryClicked(paymentHistory: PaymentHistoryItem)

    fun onUrlClicked(url: String)

    fun onLinkClicked(url: String)

    /**
     * Callers that omit the argument pass false.
     */
    fun onCashFlowModuleRetry(updatesTransactionHistory: Boolean = false)

    fun onProductOrderClicked(representativeId: String, fragmentedItemId: String, productOrderNo: String)

    fun onActionButtonClicked(actionButtonItem: PaymentHistoryActionButtonUiModel)

    fun onNextPageKeyLoaded(nextPageKeyId: String)

    fun onItemClicked(item: PaymentPointFlowModuleItem)

    fun onModuleToggled(
        moduleId: String,
        isExpanded: Boolean,
    )

    fun onRepresentativeClicked(representativeId: String)

    fun onDetailRequested(representativeId: String)

    /**
     * The id is nullable, so implementations must handle a missing scroll target.
     */
    fun onScrollToItem(scrollTargetId: String?)

    /**
     * Carries both the bundle's representative id and the key of the page to load.
     */
    fun onNextPageRequested(representativeId: String, nextPageKey: String)
}
