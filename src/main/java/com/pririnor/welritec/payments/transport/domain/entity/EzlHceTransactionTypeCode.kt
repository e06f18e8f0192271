/*
 * Maps a top-level transaction type code to a string resource and a drawable resource, and
 * fromCode turns a raw code into a constant. TRANSPORT, SHOPPING and UNKNOWN share the same
 * transport string and bus drawable.
 */
package com.pririnor.welritec.payments.transport.domain.entity

import androidx.annotation.DrawableRes
import com.pririnor.payapp.R

enum class EzlHceTransactionTypeCode(
    val displayName: Int,
    @DrawableRes val imageRes: Int,
    val code: String
) {
    TRANSPORT(
        displayName = R.string.welritec_payments_transport_usage_normal_transport_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_bus,
        code = "01"
    ),
    SHOPPING(
        displayName = R.string.welritec_payments_transport_usage_normal_transport_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_bus,
        code = "02"
    ),
    CHARGE (
        displayName = R.string.welritec_payments_transport_usage_charge_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_charge,
        code = "03"
    ),
    REFUND (
        displayName = R.string.welritec_payments_transport_usage_refund_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_refund,
        code = "07"
    ),
    CANCEL_LAST (
        displayName = R.string.welritec_payments_transport_usage_cancel_last_transaction_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_charge,
        code = "40"
    ),
    UNKNOWN(
        displayName = R.string.welritec_payments_transport_usage_normal_transport_display_name,
        imageRes = R.drawable.welritec_payments_transport_usage_bus,
        code = "99"
    );

    companion object {
        /**
         * Scans values() in declaration order, which builds a new array on each call, and returns
         * the first match or UNKNOWN. For example, fromCode("40") gives CANCEL_LAST, while "3L" or
         * an empty string gives UNKNOWN.
         */
        fun fromCode(code: String) = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
