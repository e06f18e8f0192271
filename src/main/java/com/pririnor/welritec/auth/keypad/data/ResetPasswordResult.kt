/*
 * Possible outcomes of a password reset: None, success carrying a JalsaNoParam, failure carrying
 * its reason, cancellation, or a biometric pass.
 */
package com.pririnor.welritec.auth.keypad.data

import com.pririnor.welritec.auth.core.domain.entity.JalsaNoParam

sealed class ResetPasswordResult {
    object None : ResetPasswordResult()

    data class Success(
        val jalsaNoParam: JalsaNoParam,
    ) : ResetPasswordResult()

    /**
     * Holds any JalsaNoFailure, so it can carry whatever fromCode maps a result code to.
     */
    data class Failed(
        val jalsaNoFailure: JalsaNoFailure,
    ) : ResetPasswordResult()

    object Cancel : ResetPasswordResult()

    object BiometricsPassed : ResetPasswordResult()
}
