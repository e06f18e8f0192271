package com.pririnor.payapp.core.auth.exception

/**
 * 미인증 예외.
 */
class UnauthenticatedException : RuntimeException()
