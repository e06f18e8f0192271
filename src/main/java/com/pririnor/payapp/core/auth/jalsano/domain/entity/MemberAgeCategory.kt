package com.pririnor.payapp.core.auth.jalsano.domain.entity

/**
 * The member's age group as the pay server reports it; only ADULT gets the adult screens.
 */
enum class MemberAgeCategory(val code: String) {
    ADULT("ADULT"),
    TEEN("TEEN"),
    CHILD("CHILD"),
    INFANT("INFANT"),
    ;

    companion object {
        /** An unknown or missing code counts as ADULT. */
        fun fromCode(code: String?): MemberAgeCategory = values().firstOrNull { it.code == code } ?: ADULT
    }
}
