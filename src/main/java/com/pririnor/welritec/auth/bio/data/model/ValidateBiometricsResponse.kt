/*
 * Serializable BioAuthResponse with a string code and message; a missing result falls back to a
 * default ValidateBiometricsModel.
 */
package com.pririnor.welritec.auth.bio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ValidateBiometricsResponse(
    override val code: String,
    override val message: String,
    val result: ValidateBiometricsModel = ValidateBiometricsModel()
) : BioAuthResponse
