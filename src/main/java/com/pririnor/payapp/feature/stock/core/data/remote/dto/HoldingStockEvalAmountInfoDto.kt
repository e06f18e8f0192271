/*
 * Serializable record of one held stock item, carrying raw totals and ratios next to preformatted
 * display strings.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails if any field is missing from the input.
 */
@Serializable
data class HoldingStockEvalAmountInfoDto(
    val itemCode: String,
    val totalHoldingNum: Double,
    val totalPurchaseKrwAmt: Long,
    val totalEvalKrwAmt: Long,
    val fluctuationsRatio: Float,
    val compareToPreviousAmt: Long,
    val avgEvalKrwAmt: Long,
    val priceMovement: Int,
    val displayTotalHoldingNum: String,
    val displayTotalEvalKrwAmt: String,
    val displayCompareToPreviousAmt: String,
    val displayFluctuationsRatio: String
)
