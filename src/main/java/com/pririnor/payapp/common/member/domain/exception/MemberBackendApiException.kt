/*
 * Member API exception that passes a backend-supplied result code and message through unchanged.
 */
package com.pririnor.payapp.common.member.domain.exception

open class MemberBackendApiException(
    resultCode: String,
    resultMessage: String
) : MemberApiException(resultCode, resultMessage)
