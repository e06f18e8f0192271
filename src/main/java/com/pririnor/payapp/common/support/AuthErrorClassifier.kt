/*
 * Decides whether a throwable means authentication failed, sorting it as unauthorized (401 or
 * UnauthenticatedException) or forbidden (403).
 */
package com.pririnor.payapp.common.support

import com.pririnor.payapp.core.auth.exception.UnauthenticatedException
import retrofit2.HttpException

object AuthErrorClassifier {

    fun isAuthFailure(throwable: Throwable): Boolean {
        return isUnauthorized(throwable) || isForbidden(throwable)
    }

    fun isUnauthorized(throwable: Throwable): Boolean {
        if (throwable is UnauthenticatedException) return true
        // A throwable that is not an HttpException yields a null code, which never equals 401.
        return (throwable as? HttpException)?.code() == 401
    }

    fun isForbidden(throwable: Throwable): Boolean {
        return (throwable as? HttpException)?.code() == 403
    }
}
