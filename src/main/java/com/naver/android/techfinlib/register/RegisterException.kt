/*
 * Abstract unchecked base for registration errors, with an optional message and cause.
 */
package com.naver.android.techfinlib.register

abstract class RegisterException(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)
