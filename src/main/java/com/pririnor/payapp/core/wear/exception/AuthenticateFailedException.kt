/*
 * Authentication failure carrying an error code, with a generated message when none is given.
 */
package com.pririnor.payapp.core.wear.exception

class AuthenticateFailedException(val errorCode: Int, message: String? = null) : RuntimeException(
    message ?: "Failed to authenticate. ErrorCode = $errorCode, Message = $message"
)
