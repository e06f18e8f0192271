package com.pririnor.payapp.feature.wallet.core.domain.entity

/**
 * The user's part in family payment; NONE when not subscribed or unknown.
 */
enum class FamilyPaymentSubscribeType(val value: String) {
    MEMBER("MEMBER"),
    NONE("");

    companion object {
        fun from(value: String?): FamilyPaymentSubscribeType = entries.firstOrNull { it != NONE && it.value == value } ?: NONE
    }
}
