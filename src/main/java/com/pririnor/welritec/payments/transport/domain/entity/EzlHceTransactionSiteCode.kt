/*
 * Maps each transaction site code to a generic string resource and a drawable resource. The labels
 * fall into three groups: transport, merchant, and charge or refund. The drawables still keep
 * subway, bus, taxi and shopping apart.
 */
package com.pririnor.welritec.payments.transport.domain.entity

import androidx.annotation.DrawableRes
import com.pririnor.payapp.R

enum class EzlHceTransactionSiteCode(
    val displayName: Int,
    @DrawableRes val imageRes: Int,
    val code: String
) {
    /**
     * Subway's "00" appears only in this enum among the three Ezl transaction code enums.
     */
    SUBWAY(
        displayName = R.string.welritec_payments_transport_usage_normal_transport_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_subway,
        code = "00"
    ),
    BUS(
        displayName = R.string.welritec_payments_transport_usage_normal_transport_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_bus,
        code = "01"
    ),
    SHOPPING(
        displayName = R.string.welritec_payments_transport_usage_normal_merchant_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_shopping,
        code = "02"
    ),
    CHARGE(
        displayName = R.string.welritec_payments_transport_usage_charge_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_charge,
        code = "03"
    ),
    /**
     * Taxi is "04" here, while the detail enum gives taxi "07", which this enum uses for REFUND.
     */
    TAXI(
        displayName = R.string.welritec_payments_transport_usage_normal_transport_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_taxi,
        code = "04"
    ),
    ONLINE_SHOPPING(
        displayName = R.string.welritec_payments_transport_usage_normal_merchant_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_shopping,
        code = "05"
    ),
    GIFT(
        displayName = R.string.welritec_payments_transport_usage_normal_merchant_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_shopping,
        code = "06"
    ),
    REFUND(
        displayName = R.string.welritec_payments_transport_usage_refund_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_refund,
        code = "07"
    ),
    /**
     * Codes "3L" and "3B" contain letters, so site codes cannot be parsed or compared as numbers.
     */
    RECOVERY_CHARGE(
        displayName = R.string.welritec_payments_transport_usage_charge_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_charge,
        code = "3L"
    ),
    EVENT_CHARGE(
        displayName = R.string.welritec_payments_transport_usage_charge_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_charge,
        code = "3B"
    ),
    /**
     * Unlike the detail enum's UNKNOWN, this UNKNOWN has a real shopping drawable.
     */
    UNKNOWN(
        displayName = R.string.welritec_payments_transport_usage_normal_merchant_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_shopping,
        code = "99"
    );

    /**
     * Declares no members, and unlike EzlHceTransactionTypeCode, this enum has no lookup from a
     * code string.
     */
    internal companion object
}
