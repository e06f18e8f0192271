/*
 * Holds the string result codes and error names used with membership responses.
 * MembershipDetailResponse treats CODE_EXPIRED as the request-limit signal.
 */
package com.pririnor.payapp.feature.membership.core.data.remote

object MembershipResultCodes {
    const val CODE_GENERAL_FAILURE = "-1"
    const val CODE_SESSION_FAILURE = "-2"
    const val CODE_SUCCESS = "00"
    const val CODE_EXPIRED = "50"
    const val CODE_SERVER_SUCCESS = "S000"
    const val CODE_FAIL_001 = "F001"
    const val CODE_FAIL_003 = "F003"

    const val EMPTY_HISTORY_ERROR = "MembershipEmptyHistory"
    const val EMPTY_BODY_ERROR = "MembershipEmptyBody"
    const val REQUEST_LIMITED_ERROR = "MembershipRequestLimited"
}
