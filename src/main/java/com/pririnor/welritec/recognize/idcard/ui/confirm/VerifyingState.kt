/*
 * Lists the verification states. Only VerifyingFail carries data, which is the failure's cause.
 */
package com.pririnor.welritec.recognize.idcard.ui.confirm

sealed interface VerifyingState {
    object Idle : VerifyingState

    object Loading : VerifyingState

    object Success : VerifyingState

    data class VerifyingFail(val cause: Throwable) : VerifyingState

    object Cancelled : VerifyingState
}
