package com.pririnor.payapp.feature.membership.core.data.model

import com.pririnor.payapp.feature.membership.core.data.remote.MembershipResultCodes

/** A membership's state as its point query's result code tells it; the code is what the database stores. */
enum class MembershipStatus(val resultCode: String) {
    NORMAL(MembershipResultCodes.CODE_SERVER_SUCCESS),
    DORMANT(MembershipResultCodes.CODE_FAIL_001),
    WITHDRAWAL(MembershipResultCodes.CODE_FAIL_003),
}
