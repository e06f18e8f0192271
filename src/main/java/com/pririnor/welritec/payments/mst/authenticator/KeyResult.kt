/*
 * Represents the outcome of getting a public key: success carries the PublicKey, failure carries
 * two integer codes, and the other cases are singleton error objects nested under KeyErrorState.
 */
package com.pririnor.welritec.payments.mst.authenticator

import java.security.PublicKey

sealed class KeyResult {
    /**
     * The overridden toString leaves the key out and prints only "Success".
     */
    data class KeySuccess(val publickKey: PublicKey) : KeyResult() {
        override fun toString(): String {
            return "Success"
        }
    }

    data class KeyFail(
        val reason: Int,
        val extraReason: Int
    ) : KeyResult() {
        override fun toString(): String {
            return "Fail($reason, $extraReason)"
        }
    }

    sealed class KeyErrorState : KeyResult() {
        // The error objects are nested here but extend KeyResult directly.
        object RetrieveKeyError : KeyResult() {
            override fun toString(): String {
                return "ErrorRetrieveKey"
            }
        }

        object GenerateKeyError : KeyResult() {
            override fun toString(): String {
                return "ErrorGenerateKey"
            }
        }

        /**
         * Prints "ErrorNotBind", the same text as MstState.ErrorState.NotBindError, so the text
         * alone cannot tell the two apart.
         */
        object KeyNotBindError : KeyResult() {
            override fun toString(): String {
                return "ErrorNotBind"
            }
        }

        object KeyNotReadyError : KeyResult() {
            override fun toString(): String {
                return "ErrorNotReady"
            }
        }
    }
}
