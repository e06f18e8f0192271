/*
 * Serializable keyboard data of keys, an image and a sequence, each empty when absent.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KeyboardModel(
    val keyList: List<String> = emptyList(),
    val image: String = "",
    val sequence: List<String> = emptyList()
)
