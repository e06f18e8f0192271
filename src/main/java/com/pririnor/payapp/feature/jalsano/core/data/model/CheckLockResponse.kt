/*
 * Serializable reply with the ResponseParser code and message plus a lock check result.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable
import response.ResponseParser

@Serializable
data class CheckLockResponse(
    override val code: String,
    override val message: String,
    val result: CheckLockModel = CheckLockModel(),
) : ResponseParser
