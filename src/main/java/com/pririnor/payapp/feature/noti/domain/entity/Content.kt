package com.pririnor.payapp.feature.noti.domain.entity

/**
 * Represents the messages for different platforms.
 */
@kotlinx.serialization.Serializable
data class Content(
    val mobile: String = "",
    val my: String = "",
    val pc: String = "",
    val push: String = ""
)
