/*
 * Serializable keyboard data whose defaults let JSON that omits any field still decode.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KeyboardModel(
    val keyList : List<String> = listOf(),
    val image: String = "",
    val sequence : List<String>? = listOf()
)
