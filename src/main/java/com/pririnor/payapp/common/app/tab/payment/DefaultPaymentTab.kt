package com.pririnor.payapp.common.app.tab.payment

/**
 * The payment screen the pay tab opens on: QR/barcode pay, MST, or one of the overseas payments.
 * [key] is what the preferences store.
 */
enum class DefaultPaymentTab(val key: String) {
    QR_PAY("qr"),
    MST("mst"),
    ALIPAY("alipay"),
    GLN("gln"),
    UNIONPAY("unionpay"),
    UNSELECTED("unselected"),
    ;

    companion object {
        fun fromKey(key: String?): DefaultPaymentTab? = values().firstOrNull { it.key == key }

        fun defaultTab(): DefaultPaymentTab = QR_PAY
    }
}
