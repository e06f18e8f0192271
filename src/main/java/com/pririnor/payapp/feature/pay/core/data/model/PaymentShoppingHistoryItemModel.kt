/*
 * Holds one entry of a shopping payment history as a serializable value, pairing raw order and
 * product data with ready-to-show display text, colour strings and action buttons. A bundled entry
 * nests further entries of the same type in bundledItems, so the model can form a tree of any
 * depth.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decoding fills keys absent from the input
 * with an empty string, zero, false or an empty list rather than failing.
 */
@Serializable
data class PaymentShoppingHistoryItemModel(
    val id: String = "",
    val productOrderNo: String = "",
    val serviceType: String = "",
    val status: String = "",
    val statusComment: String = "",
    val paymentDateTime: Long = 0L,
    val orderAmount: Int = 0,
    val orderDetailUrl: String = "",
    val merchantCountryCode: String = "",
    val isSupplemented: Boolean = false,
    val isMembership: Boolean = false,
    val isArrivalGuarantee: Boolean = false,
    val arrivalGuaranteeType: String = "",
    val arrivalGuaranteeImageUrl: String = "",
    val isReturnInsurance: Boolean = false,
    val familyPayRole: String = "",
    val productNo: String = "",
    val productImageUrl: String = "",
    val productName: String = "",
    val productAmount: Long = 0L,
    val productDetailUrl: String = "",
    val isBundled: Boolean = false,
    val bundledCount: Int = 0,
    val bundledItems: List<PaymentShoppingHistoryItemModel> = emptyList(),
    val isFragmented: Boolean = false,
    val isPartialPayment: Boolean = false,
    val isPartialClaimPayment: Boolean = false,
    val partialClaimPaymentCount: Int = 0,
    val canDelete: Boolean = false,
    val endUrl: String = "",
    val statusDisplay: String = "",
    val statusColor: String = "",
    val statusCommentColor: String = "",
    val paymentTagDisplay: String = "",
    val paymentTagColor: String = "",
    val paymentDateTimeDisplay: String = "",
    val amountDisplay: String = "",
    val accumulatedPointDisplay: String = "",
    val actionButtons: List<PaymentHistoryActionButtonModel> = emptyList()
)
