/*
 * Common response shape: success is true only when code equals "00", and any other code counts as
 * failure.
 */
package com.pririnor.welritec.auth.core.data.model

interface JalsaNoResponse {
    val code: String
    val message: String

    val success: Boolean
        get() = "00" == code

    fun toModel() = JalsaNoResultModel(code, message)
}
