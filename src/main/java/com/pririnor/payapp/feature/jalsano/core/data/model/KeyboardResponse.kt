/*
 * Serializable keyboard response whose required code and message implement ResponseParser.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable
import response.ResponseParser

@Serializable
data class KeyboardResponse(
    override val code: String,
    override val message: String,
    val result: KeyboardModel = KeyboardModel()
) : ResponseParser
