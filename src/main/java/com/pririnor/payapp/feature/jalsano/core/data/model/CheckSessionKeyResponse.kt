/*
 * Serializable reply to a session key check, carrying only the code and message properties from
 * ResponseParser.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable
import response.ResponseParser

@Serializable
data class CheckSessionKeyResponse(
    override val code: String,
    override val message: String
) : ResponseParser
