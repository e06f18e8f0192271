/*
 * Device-check reply carrying the code and message that ResponseParser requires; a missing result
 * decodes to an all-default CheckDeviceModel.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable
import response.ResponseParser

@Serializable
data class CheckDeviceResponse(
    override val code: String,
    override val message: String,
    val result: CheckDeviceModel = CheckDeviceModel(),
) : ResponseParser
