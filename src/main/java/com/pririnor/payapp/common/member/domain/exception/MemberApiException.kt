/*
 * Exception that carries a result code and message and repeats both in its message text.
 */
package com.pririnor.payapp.common.member.domain.exception

open class MemberApiException(
    val resultCode: String,
    val resultMessage: String
) : RuntimeException("resultCode = $resultCode, resultMessage = $resultMessage")
