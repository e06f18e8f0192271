/*
 * Second-version reply with the ResponseParser code and message plus a CheckLockV2Model result.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable
import response.ResponseParser

@Serializable
data class CheckLockV2Response(
    override val code: String,
    override val message: String,
    val result: CheckLockV2Model = CheckLockV2Model(),
) : ResponseParser
