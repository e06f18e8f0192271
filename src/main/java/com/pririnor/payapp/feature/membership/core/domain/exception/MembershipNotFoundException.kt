/*
 * Forwards its required result code and message unchanged to MembershipApiException.
 */
package com.pririnor.payapp.feature.membership.core.domain.exception

class MembershipNotFoundException(
    resultCode: String,
    resultMessage: String
) : MembershipApiException(resultCode, resultMessage)
