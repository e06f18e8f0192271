package com.pririnor.payapp.core.wear.exception

/**
 * When no message is given, the text is built from errorCode. userStatus is the pay user status
 * the host reported with the failure, when it sent one.
 */
class AuthorizeFailedException(val errorCode: Int, message: String? = null, val userStatus: Int? = null) : RuntimeException(
    message ?: "Failed to authorize. ErrorCode = $errorCode, UserStatus = $userStatus"
)
