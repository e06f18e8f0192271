/*
 * Reply to session key creation: the ResponseParser code and message, plus a nested
 * CreateSessionKeyModel result. The result has no default, so decoding fails if it is missing.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable
import response.ResponseParser

@Serializable
data class CreateSessionKeyResponse(
    override val code: String,
    override val message: String,
    val result: CreateSessionKeyModel
) : ResponseParser
