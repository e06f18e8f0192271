/*
 * MembershipApiException subtype; code and message default to one fixed string when omitted.
 */
package com.pririnor.payapp.feature.membership.core.domain.exception

class MembershipEmptyBodyException(
    resultCode: String = "MembershipEmptyBody",
    resultMessage: String = "MembershipEmptyBody"
) : MembershipApiException(resultCode, resultMessage)
