package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

/**
 * A link button of a message: its label and the page it opens. Empty-string defaults let decoding
 * succeed when a key is absent.
 */
@Serializable
data class NotiButton(
    val label: String = "",
    val url: String = ""
)
