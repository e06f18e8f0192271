/*
 * Serializable holder for a web socket URL and event name, both defaulting to empty strings.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AsyncModuleSessionInfoModel(
    val webSocketUrl: String = "",
    val eventName: String = ""
)
