/*
 * Serializable holder for four required, non-null strings: mobile, my, pc and push.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentModel(
    val mobile: String,
    val my: String,
    val pc: String,
    val push: String,
)
