/*
 * Models the fixed set of failures that a keypad or biometric password check can report. The
 * companion's fromCode turns a numeric result code, with a string fail code as a fallback, into
 * one of these singletons.
 */
package com.pririnor.welritec.auth.keypad.data

sealed class JalsaNoFailure {
    companion object {
        fun fromCode(code: Int?, failCode: String?): JalsaNoFailure {
            // The numeric code is checked first, and failCode is read only when code is null or
            // matches none of the listed values. So code 1001 with failCode "2023" gives
            // WrongPassword, code null with "2023" gives Timeout, and both null give Unknown. The
            // other objects are never returned here.
            return when (code) {
                -9998 -> UserCancled
                1001 -> WrongPassword
                -9994 -> WrongPasswordExceedClose
                -9995 -> WrongPasswordExceedCancel
                -9992 -> WrongPasswordNthClose
                -9993 -> WrongPasswordNthCancel
                -9996 -> PasswordResetRequired
                else -> when (failCode) {
                    "2023" -> Timeout
                    "2024" -> WrongPasswordExceed
                    else -> Unknown
                }
            }
        }
    }

    object UserCancled : JalsaNoFailure()

    object WrongPassword : JalsaNoFailure()

    object WrongPasswordNthClose : JalsaNoFailure()

    object WrongPasswordNthCancel : JalsaNoFailure()

    object WrongPasswordExceedClose : JalsaNoFailure()

    object WrongPasswordExceedCancel : JalsaNoFailure()

    object WrongPasswordExceed : JalsaNoFailure()

    object Timeout : JalsaNoFailure()

    object NotBinded : JalsaNoFailure()

    object BlockedUser : JalsaNoFailure()

    object PasswordResetRequired : JalsaNoFailure()

    object FailedResetPwd : JalsaNoFailure()

    object FailedRegisterPwd : JalsaNoFailure()

    object PayServiceError : JalsaNoFailure()

    object PassworNotSet : JalsaNoFailure()

    object MemberStateError : JalsaNoFailure()

    object TermsNotAgreeUser : JalsaNoFailure()

    object NetworkError : JalsaNoFailure()

    object Unknown : JalsaNoFailure()
}
