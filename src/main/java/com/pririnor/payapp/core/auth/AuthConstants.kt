/*
 * Groups authentication string constants under nested classes: session keys, origin codes and OTP
 * resource names. Each group is a companion object of const values, referenced as
 * AuthConstants.Group.NAME.
 */
package com.pririnor.payapp.core.auth

/**
 * Serves only as a namespace and has no members of its own.
 */
class AuthConstants {

    class SessionConfig {
        companion object {
            const val LOGIN_ID = "loginId"
            const val SIGN_UP_ID = "signUpId"
        }
    }

    class Origin {
        companion object {
            const val BFF = "cbs"

            const val FIN = "fin"
        }
    }

    class OtpResourceName {
        companion object {
            const val SENDBIRTH: String = "sendbirth"
            const val BIRTH: String = "birth"
            const val SENDCI: String = "sendci"
            const val SENDCIBFF: String = "sendciBff"
            const val CI: String = "ci"
            const val CIBFF: String = "ciBff"
            const val CIBEACON: String = "ciBeacon"
        }
    }
}
