package com.pririnor.welritec.payments.core.domain.entity

/**
 * Kind of an entry in the card list: a real card (credit, debit, prepaid), the point entry, or
 * one of the list's fixed banner and manage entries.
 */
enum class WelriTecCardType {
    CREDIT,
    DEBIT,
    PREPAID,
    POINT,
    BANNER_PARTNER,
    BANNER_RECOMMENDED,
    ADD_AND_MANAGE,
    UNKNOWN,
}
