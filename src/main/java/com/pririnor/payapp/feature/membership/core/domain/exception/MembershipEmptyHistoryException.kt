/*
 * Both constructor arguments are optional and default to the same fixed string.
 */
package com.pririnor.payapp.feature.membership.core.domain.exception

class MembershipEmptyHistoryException(
    resultCode: String = "MembershipEmptyHistory",
    resultMessage: String = "MembershipEmptyHistory"
) : MembershipApiException(resultCode, resultMessage)
