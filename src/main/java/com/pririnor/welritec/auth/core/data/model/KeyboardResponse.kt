/*
 * Serializable keyboard response; a missing result decodes to an empty KeyboardModel through its
 * default.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KeyboardResponse(
    override val code: String,
    override val message: String,
    val result: KeyboardModel = KeyboardModel()
) : JalsaNoResponse
