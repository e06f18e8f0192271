package com.pririnor.payapp.feature.pay.ui.tab

/**
 * The sub-tabs of the pay screen: the domestic QR and MST codes and the overseas partners.
 */
enum class PaymentTabDef {
    NPAY_QR,
    NPAY_MST,
    ALIPAY,
    UNIONPAY,
    GLN,
}
