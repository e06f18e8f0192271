package com.pririnor.welritec.auth.bio.domain.entity

import kotlinx.serialization.Serializable

// DeviceInfo에 대한 데이터 클래스
@Serializable
data class DeviceInfo(
    val version: String,
    val phoneNumber: String,
    val modelName: String,
    val ip: String,
    val carrier: String,
    val isUsingVPN: Boolean,
    val os: String,
    val ipCountyCode: String,
    val carrierCountyCode: String

)
