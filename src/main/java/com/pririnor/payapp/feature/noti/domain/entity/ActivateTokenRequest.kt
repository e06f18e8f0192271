package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable
import push.RegisterTokenRequestInterface

/**
 * Property names are the serialized keys; only appKey isn't declared by RegisterTokenRequestInterface.
 */
@Serializable
data class ActivateTokenRequest(
    val appKey: String,
    override val appId: String,
    override val deviceId: String,
    override val pushType: String,
    override val pushToken: String,
    override val deviceInfo: DeviceInfo,
) : RegisterTokenRequestInterface
