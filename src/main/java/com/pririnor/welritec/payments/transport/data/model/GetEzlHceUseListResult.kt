/*
 * Models one decoded usage-list result: purse entries, plus the page count and the refund, use and
 * charge totals kept as strings.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent JSON keys decode as an empty list or empty strings.
 */
@Serializable
data class GetEzlHceUseListResult(
    @SerialName(value = "purseInfoUseList")
    val purseInfoUseList:List<GetEzlHceUseListPurseInfo> = emptyList(),
    @SerialName(value = "tPageCnt")
    val totalPageCount:String = "",
    @SerialName(value = "totalRpmAmt")
    val totalRefundAmount:String = "",
    @SerialName(value = "totalUseAmt")
    val totalUseAmount:String = "",
    @SerialName(value = "totalChargeAmt")
    val totalChargeAmount:String = "",
)
