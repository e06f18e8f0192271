package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * Part the user plays in a family payment: the payer who pays for the family, a member whose
 * purchase the payer paid, or NONE for an ordinary payment.
 */
enum class NPayFamilyPayRole {
    PAYER,
    MEMBER,
    NONE,
    ;

    companion object {
        /** The role named by the server's text, case-insensitively; anything else is NONE. */
        fun fromValue(value: String?): NPayFamilyPayRole =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NONE
    }
}
