/*
 * Serializable response that pairs the BioAuthResponse code and message with a result.
 */
package com.pririnor.welritec.auth.bio.data.model

import kotlinx.serialization.Serializable

/**
 * If the input has no result, decoding uses an empty CreateChallengeModel.
 */
@Serializable
data class CreateChallengeResponse(
    override val code: String,
    override val message: String,
    val result: CreateChallengeModel = CreateChallengeModel(),
) : BioAuthResponse
