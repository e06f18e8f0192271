/*
 * Holds one notification category group's configuration as a serializable value, which
 * kotlinx.serialization encodes and decodes.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails with a missing-field error unless allowYn, appId, appKey, groupId, tableId and
 * userId are present; the other keys fall back to their defaults when absent.
 */
@Serializable
data class CategoryGroupConfigModel (
    val allowYn: String,
    val appId: String,
    val appKey: String,
    val appVersion: String = "",
    val createTime: String = "",
    val duId: String = "",
    val errorCode: String = "",
    val groupId: Int,
    val groupName: String = "",
    val options: String? = null,
    val serviceId: String = "",
    val tableId: Int,
    val userId: String
)
