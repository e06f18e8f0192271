/*
 * Device-check reply carrying the code and message that JalsaNoResponse requires, plus the result
 * payload.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

/**
 * If the result field is absent, it decodes to a default CheckDeviceModel.
 */
@Serializable
data class CheckDeviceResponse(
    override val code: String,
    override val message: String,
    val result: CheckDeviceModel = CheckDeviceModel(),
) : JalsaNoResponse
