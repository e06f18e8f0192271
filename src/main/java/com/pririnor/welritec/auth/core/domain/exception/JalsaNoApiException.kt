/*
 * Open runtime exception carrying a result code, a message that also serves as the exception
 * message, and an optional fail code.
 */
package com.pririnor.welritec.auth.core.domain.exception

open class JalsaNoApiException(
    val resultCode: String,
    val resultMessage: String,
    val failCode:String? = null
) : RuntimeException(resultMessage)
