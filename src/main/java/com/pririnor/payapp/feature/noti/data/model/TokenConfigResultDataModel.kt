/*
 * Describes the token configuration payload decoded with kotlinx.serialization. deviceToken has no
 * default, so decoding needs it, while every other field falls back to null or an empty list when
 * its key is absent.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key categoryGroupConfigs is bound to the property categoryGroupConfigModels. The two
 * availability flags are separate nullable values, so both may be null at once.
 */
@Serializable
data class TokenConfigResultDataModel(
    @SerialName("availableDeviceToken")
    val availableDeviceToken: Boolean? = null,
    @SerialName("categoryGroupConfigs")
    val categoryGroupConfigModels: List<CategoryGroupConfigModel> = emptyList(),
    @SerialName("deviceToken")
    val deviceToken: DeviceTokenModel,
    @SerialName("etiquetteTimeConfig")
    val etiquetteTimeConfig: EtiquetteTimeConfigModel? = null,
    @SerialName("notAvailableDeviceToken")
    val notAvailableDeviceToken: Boolean? = null,
    @SerialName("preferencesConfig")
    val preferencesConfig: PreferencesConfigModel? = null,
)
