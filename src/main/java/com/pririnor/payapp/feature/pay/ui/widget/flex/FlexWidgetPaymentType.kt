package com.pririnor.payapp.feature.pay.ui.widget.flex

/**
 * Which pay code a flex widget pays with: the QR/barcode code or the magnetic (MST) card. Passed
 * in fragment arguments as a Serializable and by name.
 */
enum class FlexWidgetPaymentType {
    QR,
    MST,
}
