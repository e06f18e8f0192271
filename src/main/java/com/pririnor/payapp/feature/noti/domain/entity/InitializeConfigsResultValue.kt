/*
 * Groups the configs, the device token and two separate token-availability flags into one
 * serializable value.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding requires all six.
 */
@Serializable
data class InitializeConfigsResultValue(
    val preferencesConfig: PreferencesConfig,
    val categoryGroupConfigs: List<CategoryGroupConfig>,
    val etiquetteTimeConfig: EtiquetteTimeConfig,
    val deviceToken: DeviceToken,
    val availableDeviceToken: Boolean,
    val notAvailableDeviceToken: Boolean,
)
