package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * The kind of pay code a payment runs on: the domestic QR/barcode, the magnetic (MST) card, or the
 * overseas partner codes.
 */
enum class PaymentServiceType {
    DOMESTIC_QRCODE,
    MST,
    OVERSEAS_CODES,
}
