/*
 * Carries a result code and message, passing the message up as the Throwable's message.
 */
package com.pririnor.payapp.feature.membership.core.domain.exception

open class MembershipApiException(
    val resultCode: String,
    val resultMessage: String
) : RuntimeException(resultMessage) {
    override fun toString(): String {
        return "MembershipApiException : resultCode=$resultCode, resultMessage=$resultMessage"
    }
}
