/*
 * Holds one serializable settings record for a category group, with its ids, app and user fields,
 * and a string allow flag.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

/**
 * When decoding, kotlinx.serialization requires the fields that have no default and fills any
 * absent optional ones with empty strings or null.
 */
@Serializable
data class CategoryGroupConfig(
    val allowYn: String,
    val appId: String,
    val appKey: String,
    val appVersion: String = "",
    val createTime: String = "",
    val duId: String = "",
    val errorCode: String = "",
    val groupId: Int,
    val groupName: String,
    val options: String? = null,
    val serviceId: String,
    val tableId: Int,
    val userId: String
)
