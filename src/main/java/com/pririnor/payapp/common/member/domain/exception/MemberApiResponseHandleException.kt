/*
 * Member API exception for response-handling failures, always with result code "-1".
 */
package com.pririnor.payapp.common.member.domain.exception

open class MemberApiResponseHandleException(message: String) : MemberApiException("-1", message)
