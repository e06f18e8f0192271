/*
 * Describes one rental item awaiting payment, decoded with kotlinx.serialization, where each
 * property reads the JSON key of the same name. Every property has a default, so a key missing
 * from the payload decodes to an empty string, a zero amount or an empty button list instead of
 * failing. Raw values such as paymentRequestAmount and expirationYmd sit beside ready-made display
 * and color strings.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because of the defaults, a payload without "paymentRequestAmount" gives 0, which looks the same
 * as a real zero. PaymentHistoryActionButtonModel must also be serializable for the plugin to
 * build this serializer.
 */
@Serializable
data class PaymentRequiredRentalItemModel(
    @SerialName("id")
    val id: String = "",
    @SerialName("rentalSeparatorText")
    val rentalSeparatorText: String = "",
    @SerialName("expirationYmd")
    val expirationYmd: String = "",
    @SerialName("productName")
    val productName: String = "",
    @SerialName("productImageUrl")
    val productImageUrl: String = "",
    @SerialName("productNo")
    val productNo: String = "",
    @SerialName("merchantName")
    val merchantName: String = "",
    @SerialName("merchantNo")
    val merchantNo: String = "",
    @SerialName("merchantId")
    val merchantId: String = "",
    @SerialName("paymentRequestAmount")
    val paymentRequestAmount: Long = 0,
    @SerialName("paymentRequestNo")
    val paymentRequestNo: String = "",
    @SerialName("contractNo")
    val contractNo: String = "",
    @SerialName("snapshotKey")
    val snapshotKey: String = "",
    @SerialName("productUrl")
    val productUrl: String = "",
    @SerialName("statusDisplay")
    val statusDisplay: String = "",
    @SerialName("statusColor")
    val statusColor: String = "",
    @SerialName("statusComment")
    val statusComment: String = "",
    @SerialName("statusCommentColor")
    val statusCommentColor: String = "",
    @SerialName("paymentTagDisplay")
    val paymentTagDisplay: String = "",
    @SerialName("paymentTagColor")
    val paymentTagColor: String = "",
    @SerialName("expirationYmdDisplay")
    val expirationYmdDisplay: String = "",
    @SerialName("paymentRequestAmountDisplay")
    val paymentRequestAmountDisplay: String = "",
    @SerialName("endUrl")
    val endUrl: String = "",
    @SerialName("actionButtons")
    val actionButtons: List<PaymentHistoryActionButtonModel> = listOf()
    )
