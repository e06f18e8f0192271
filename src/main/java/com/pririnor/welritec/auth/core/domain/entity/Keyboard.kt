/*
 * Holds a key list, an image string and a sequence that can be serialized by both
 * kotlinx.serialization and java.io; sequence defaults to an empty list when omitted but may still
 * be set to null.
 */
package com.pririnor.welritec.auth.core.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class Keyboard(
    val keyList: List<String>,
    val image: String,
    val sequence: List<String>? = emptyList(),
) : java.io.Serializable
