/*
 * Serializable response body that carries only an optional fail code and message, exposed through
 * ResponseFailure.
 */
package com.pririnor.payapp.core.network.model

import kotlinx.serialization.Serializable
import response.ResponseFailure

@Serializable
data class BFFResultWithoutDataModel(
    override val failCode: String? = null,
    override val message: String? = null
) : ResponseFailure
