/*
 * Ties each payment method to the partner name string it carries.
 */
package com.pririnor.welritec.payments.mpm.data.model

enum class MpmPaymentMethod(val partnerName: String) {
    POINT(""),
    CARD("NAVERPAY_AUTH")
}
