package com.pririnor.payapp.feature.membership.core.domain.entity

/** What a membership card shows: points, a grade, a custom card, something else, or not yet known. */
enum class MembershipType {
    POINT,
    GRADE,
    CUSTOM,
    ETC,
    UNKNOWN,
}
