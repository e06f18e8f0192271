/*
 * Models the states of a signal flow as a sealed hierarchy: singletons for states with no data,
 * data classes that carry a token, a countdown or failure codes, and a nested ErrorState branch
 * for errors. Each case overrides toString with a fixed label plus its fields, and the key-error
 * case wraps a KeyResult from the authenticator package.
 */
package com.pririnor.welritec.payments.mst

import com.pririnor.welritec.payments.mst.authenticator.KeyResult

sealed class MstState {
    object Waiting : MstState() {
        override fun toString(): String {
            return "Waiting"
        }
    }

    object SignalStopped : MstState() {
        override fun toString(): String {
            return "MstSignalStopped"
        }
    }

    data class SignalStarted(val token: String) : MstState() {
        override fun toString(): String {
            return "SignalStarted($token)"
        }
    }

    data class SignalCanceled(val token: String) : MstState() {
        override fun toString(): String {
            return "SignalCanceled($token)"
        }
    }

    /**
     * As a data class, equality compares both fields, so InProgress("t", 3) and InProgress("t", 2)
     * are different values.
     */
    data class InProgress(val token: String, val countDown: Int) : MstState() {
        override fun toString(): String {
            return "InProgress($token, $countDown)"
        }
    }

    data class Fail(
        val reason: Int,
        val extraReason: Int
    ) : MstState() {
        override fun toString(): String {
            return "Fail($reason, $extraReason)"
        }
    }

    sealed class ErrorState : MstState() {
        object EncryptTokenError : ErrorState() {
            override fun toString(): String {
                return "ErrorEncryptToken"
            }
        }
        object NotBindError : ErrorState() {
            override fun toString(): String {
                return "ErrorNotBind"
            }
        }
        object NotReadyError : ErrorState() {
            override fun toString(): String {
                return "ErrorNotReady"
            }
        }
        /**
         * The text is the wrapped result's own, so wrapping KeyFail(3, 1) prints "Fail(3, 1)", the
         * same as MstState.Fail(3, 1).
         */
        data class KeyResultError(val tokenEncryptionKeyResult: KeyResult) : ErrorState() {
            override fun toString(): String {
                return "${tokenEncryptionKeyResult.toString()}"
            }
        }
    }
}
