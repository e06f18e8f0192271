/*
 * Maps result code strings to fixed cases, and returns Unknown for any string it does not
 * recognise.
 */
package com.pririnor.payapp.feature.jalsano.core

sealed class ResultCode(val code: String) {
    object Success : ResultCode("20")
    object Failure : ResultCode("21")
    object Expired : ResultCode("22")
    object Error : ResultCode("99")
    object Unknown : ResultCode("-1")

    companion object {
        /**
         * The match is on the exact string, so "20" gives Success while "23" gives Unknown.
         */
        fun fromCode(code: String): ResultCode = when (code) {
            Success.code -> Success
            Failure.code -> Failure
            Expired.code -> Expired
            Error.code -> Error
            else -> Unknown
        }
    }
}
