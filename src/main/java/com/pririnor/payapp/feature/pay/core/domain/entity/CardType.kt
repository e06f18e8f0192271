package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * Kind of an entry in the pay card list: real cards (credit, debit, prepaid), the point card, and
 * the list's non-card slots (banners, add-and-manage).
 */
enum class CardType {
    CREDIT,
    DEBIT,
    PREPAID,
    NPAY_PREPAID,
    POINT,
    BANNER_PARTNER,
    BANNER_RECOMMENDED,
    ADD_AND_MANAGE,
    UNKNOWN,
}
