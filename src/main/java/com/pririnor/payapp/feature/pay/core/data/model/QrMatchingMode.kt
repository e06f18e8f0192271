package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * How a TLV rule of an MPM QR parsing rule compares the tag's value; UNKNOWN when the rule gives
 * no mode.
 */
@Serializable
enum class QrMatchingMode {
    UNKNOWN,
    EXACTLY,
    LENGTH,
    STARTS_WITH,
    ENDS_WITH,
    LENGTH_AND_STARTS_WITH,
    LENGTH_AND_ENDS_WITH,
    CONTAINS,
    TAG_ONLY,
    NON_TERMINAL,
}
