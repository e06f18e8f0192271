/*
 * Pairs the code and message that JalsaNoResponse declares with a CreateSessionKeyModel result;
 * none has a default, so decoding needs all three.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateSessionKeyResponse(
    override val code: String,
    override val message: String,
    val result: CreateSessionKeyModel,
) : JalsaNoResponse
