/*
 * Records how the user was verified as a type string and a session key. The keypad and biometric
 * variants fix their type, and EmptyVerification returns empty strings for both.
 */
package velsatro

sealed class VerificationMethod {
    abstract val type: String
    abstract val sessionKey: String
    object EmptyVerification : VerificationMethod() {
        private const val emptyType = ""
        private const val emptySessionKey = ""
        override val type: String
            get() = emptyType
        override val sessionKey: String
            get() = emptySessionKey
    }
    data class VerifiedByKeypad(
        override val sessionKey: String
        ):VerificationMethod() {
        /**
         * type lies outside the primary constructor, so equals, hashCode and copy ignore it.
         */
        override val type: String = "PIN"
    }

    data class VerifiedByBiometrics(
        override val sessionKey: String
        ):VerificationMethod() {
        override val type: String = "TOUCHID"
    }
}
