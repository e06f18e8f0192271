/*
 * Serializable push payload with four string fields that default to empty when absent.
 */
package com.pririnor.payapp.firebase.fcm

import kotlinx.serialization.Serializable

@Serializable
data class CustomPushData(
    val title: String = "",
    val message: String = "",
    val link: String = "",
    val timestamp: String = "",
)
