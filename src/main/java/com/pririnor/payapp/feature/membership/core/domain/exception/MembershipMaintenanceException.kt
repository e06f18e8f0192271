/*
 * Subtype of MembershipApiException; callers must supply both code and message.
 */
package com.pririnor.payapp.feature.membership.core.domain.exception

class MembershipMaintenanceException(
    resultCode: String,
    resultMessage: String
) : MembershipApiException(resultCode, resultMessage)
