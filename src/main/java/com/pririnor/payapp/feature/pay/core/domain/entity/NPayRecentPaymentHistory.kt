package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * One entry of the recent payments list, already formatted for display.
 */
data class NPayRecentPaymentHistory(
    val productImageUrl: String,
    val statusText: String,
    val statusDescription: String,
    val orderApprovalDate: String,
    val productName: String,
    val productAmount: String,
    val orderDetailUrl: String,
    val statusColor: StatusColor,
) {
    /** The colour the status text is shown in. */
    enum class StatusColor {
        GREEN,
        RED,
        GRAY,
    }
}
