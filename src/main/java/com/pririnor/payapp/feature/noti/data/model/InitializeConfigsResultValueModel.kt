/*
 * Decoded result value of a config initialization call, combining the device token, its
 * availability flags, category group configs, etiquette time and preferences config.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key categoryGroupConfigs fills categoryGroupConfigModels and falls back to an empty
 * list when absent.
 */
@Serializable
internal data class InitializeConfigsResultValueModel(
    val availableDeviceToken: Boolean,
    @SerialName("categoryGroupConfigs")
    val categoryGroupConfigModels: List<CategoryGroupConfigModel> = emptyList(),
    val deviceToken: DeviceTokenModel,
    val etiquetteTimeConfig: EtiquetteTimeConfigModel,
    val notAvailableDeviceToken: Boolean,
    val preferencesConfig: PreferencesConfigModel
)
