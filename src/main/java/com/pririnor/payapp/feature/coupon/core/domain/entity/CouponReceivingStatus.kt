package com.pririnor.payapp.feature.coupon.core.domain.entity

/**
 * Receiving state of a gifted coupon; key is the value the server sends and the database stores.
 */
enum class CouponReceivingStatus(val key: String) {
    WAIT_FOR_RECEIVING("WAIT_FOR_RECEIVING"),
    WAIT_FOR_APPROVAL("WAIT_FOR_APPROVAL"),
    RECEIVED("RECEIVED");

    companion object {
        fun fromValue(value: String): CouponReceivingStatus = values().first { it.key == value }

        /**
         * The key of a coupon's receiving status: the server's status type when it names one;
         * otherwise a coupon bought by the user or already carrying barcodes is received, and a
         * gift without barcodes still waits to be received.
         */
        fun from(senderId: String?, statusType: String?, barcodeNos: List<String>): String = when {
            statusType != null && values().any { it.key == statusType } -> statusType
            senderId.isNullOrEmpty() || barcodeNos.isNotEmpty() -> RECEIVED.key
            else -> WAIT_FOR_RECEIVING.key
        }
    }
}
