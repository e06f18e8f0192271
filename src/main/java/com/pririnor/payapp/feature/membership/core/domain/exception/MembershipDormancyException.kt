/*
 * Subtype of MembershipApiException passing code and message straight through unchanged.
 */
package com.pririnor.payapp.feature.membership.core.domain.exception

class MembershipDormancyException(
    resultCode: String,
    resultMessage: String
) : MembershipApiException(resultCode, resultMessage)
