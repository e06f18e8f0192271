/*
 * Pairs each transaction detail code with a string resource ID in displayName (an ID, not text,
 * and not annotated as one) and a drawable resource ID, so a transaction's kind can be shown with
 * a label and an icon. Many constants share the same resources, so two of them often render the
 * same and only the code or the constant tells them apart.
 */
package com.pririnor.welritec.payments.transport.domain.entity

import androidx.annotation.DrawableRes
import com.pririnor.payapp.R

/**
 * Codes run "01" to "20" plus "99". The same code text means something else in the other Ezl
 * enums: "07" is TAXI here but REFUND in EzlHceTransactionSiteCode. Always look a code up in the
 * enum it came from. There is no fromCode here, unlike EzlHceTransactionTypeCode.
 */
enum class EzlHceTransactionDetailTypeCode(
    val displayName: Int,
    @DrawableRes val imageRes: Int,
    val code: String
) {
    BUS(
        displayName = R.string.welritec_payments_transport_usage_bus_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_bus,
        code = "01"
    ),
    SUBWAY(
        displayName = R.string.welritec_payments_transport_usage_subway_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_subway,
        code = "02"
    ),
    /**
     * Intercity and express bus reuse the bus drawable, so only their strings differ from BUS.
     */
    INTERCITY_BUS(
        displayName = R.string.welritec_payments_transport_usage_intercity_bus_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_bus,
        code = "03"
    ),
    EXPRESS_BUS(
        displayName = R.string.welritec_payments_transport_usage_express_bus_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_bus,
        code = "04"
    ),
    /**
     * Train shows the subway drawable, and toll and parking below show the taxi drawable.
     */
    TRAIN(
        displayName = R.string.welritec_payments_transport_usage_train_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_subway,
        code = "05"
    ),
    TOLL(
        displayName = R.string.welritec_payments_transport_usage_toll_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_taxi,
        code = "06"
    ),
    /**
     * Taxi is "07" here, while EzlHceTransactionSiteCode gives taxi "04".
     */
    TAXI(
        displayName = R.string.welritec_payments_transport_usage_taxi_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_taxi,
        code = "07"
    ),
    PARKING(
        displayName = R.string.welritec_payments_transport_usage_parking_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_taxi,
        code = "08"
    ),
    /**
     * Codes "09", "10" and "11" share both the shopping string and the shopping drawable, so they
     * look identical when shown.
     */
    OFFLINE_SHOPPING(
        displayName = R.string.welritec_payments_transport_usage_shopping_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_shopping,
        code = "09"
    ),
    ONLINE_SHOPPING(
        displayName = R.string.welritec_payments_transport_usage_shopping_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_shopping,
        code = "10"
    ),
    GIFT_SHOPPING(
        displayName = R.string.welritec_payments_transport_usage_shopping_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_shopping,
        code = "11"
    ),
    /**
     * Codes "12" through "17" all use the same charge string and charge drawable.
     */
    RECOVERY_CHARGE(
        displayName = R.string.welritec_payments_transport_usage_charge_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_charge,
        code = "12"
    ),
    EVENT_CHARGE(
        displayName = R.string.welritec_payments_transport_usage_charge_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_charge,
        code = "13"
    ),
    NORMAL_GIFT_CHARGE(
        displayName = R.string.welritec_payments_transport_usage_charge_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_charge,
        code = "14"
    ),
    OFFLINE_CHARGE(
        displayName = R.string.welritec_payments_transport_usage_charge_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_charge,
        code = "15"
    ),
    POSTPAY_CHARGE(
        displayName = R.string.welritec_payments_transport_usage_charge_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_charge,
        code = "16"
    ),
    NORMAL_ONLINE_CHARGE(
        displayName = R.string.welritec_payments_transport_usage_charge_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_charge,
        code = "17"
    ),
    /**
     * Refund is "18" in this enum but "07" in EzlHceTransactionSiteCode and
     * EzlHceTransactionTypeCode.
     */
    REFUND(
        displayName = R.string.welritec_payments_transport_usage_refund_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_refund,
        code = "18"
    ),
    /**
     * Refunds credited back to the card: the K-Pass fare refund and the pay service's extra
     * refund. The history rows give them their own titles.
     */
    K_PASS_REFUND_CHARGE(
        displayName = R.string.welritec_payments_transport_usage_charge_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_charge,
        code = "19"
    ),
    /**
     * This one also uses the charge string and drawable, the same as K_PASS_REFUND_CHARGE and
     * codes "12" to "17".
     */
    NPAY_EXTRA_REFUND_CHARGE(
        displayName = R.string.welritec_payments_transport_usage_charge_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_charge,
        code = "20"
    ),
    /**
     * This is the only constant whose imageRes is 0. Android never assigns 0 as a resource ID, so
     * any code that loads this drawable must treat 0 as having no icon. Its label is the generic
     * merchant string, not a transport string.
     */
    UNKNOWN(
        displayName = R.string.welritec_payments_transport_usage_normal_merchant_display_name,
        imageRes = 0,
        code = "99"
    );

    /**
     * Declares no members; it only gives the enum a Companion that extension functions can be
     * declared on.
     */
    internal companion object
}
