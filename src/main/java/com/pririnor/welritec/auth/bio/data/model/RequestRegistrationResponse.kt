/*
 * Serializable response with only the BioAuthResponse code and message, and no payload.
 */
package com.pririnor.welritec.auth.bio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestRegistrationResponse(
    override val code: String,
    override val message: String
) : BioAuthResponse
