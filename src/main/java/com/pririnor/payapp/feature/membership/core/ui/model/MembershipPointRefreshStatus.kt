package com.pririnor.payapp.feature.membership.core.ui.model

/** Where a membership card's point refresh stands: showing data, refreshing, or just failed. */
enum class MembershipPointRefreshStatus {
    DATA,
    REFRESHING,
    FAILING,
}
