/*
 * Response with the JalsaNoResponse code and message; a missing result decodes with isPayAppLock
 * true.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckLockResponse(
    override val code: String,
    override val message: String,
    val result: CheckLockModel = CheckLockModel()
) : JalsaNoResponse
