package com.pririnor.welritec.payments.mpm.domain.entity

/**
 * How a merchant QR is settled: ORDER_CODE carries an order (amount set by the merchant),
 * ENTRY_CODE only enters the merchant and the amount is typed by the user.
 */
enum class MpmQrCodeType(val code: String) {
    ORDER_CODE("ORDER_CODE"),
    ENTRY_CODE("ENTRY_CODE");

    companion object {
        /** An unknown or missing code is read as an order code. */
        fun from(code: String?): MpmQrCodeType = entries.firstOrNull { it.code == code } ?: ORDER_CODE
    }
}
