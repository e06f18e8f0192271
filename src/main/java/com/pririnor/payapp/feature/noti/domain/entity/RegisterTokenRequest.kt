/*
 * Serializable request carrying the app, device, push type, push token and device details, whose
 * properties override those declared by RegisterTokenRequestInterface.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable
import push.RegisterTokenRequestInterface

/**
 * DeviceInfo must itself be serializable for this generated serializer to compile.
 */
@Serializable
data class RegisterTokenRequest(
    override val appId: String,
    override val deviceId: String,
    override val pushType: String,
    override val pushToken: String,
    override val deviceInfo: DeviceInfo,
) : RegisterTokenRequestInterface
