/*
 * Maps raw string result codes onto a closed set of singleton objects, so callers can match
 * exhaustively instead of comparing strings.
 */
package com.pririnor.welritec.auth.core

sealed class AuthResultCode(val code: String) {
    object Code10 : AuthResultCode("10")
    object Code20 : AuthResultCode("20")
    object Code21 : AuthResultCode("21")
    object Code22 : AuthResultCode("22")
    object Code99 : AuthResultCode("99")
    object CodeMinusOne : AuthResultCode("-1")

    companion object {
        fun fromCode(code: String): AuthResultCode {
            return when (code) {
                Code10.code -> Code10
                Code20.code -> Code20
                Code21.code -> Code21
                Code22.code -> Code22
                Code99.code -> Code99
                else -> {
                    CodeMinusOne
                }
            }
        }
    }
}
