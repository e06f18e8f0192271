/*
 * Holds one service menu entry that can be serialized by kotlinx.serialization and as
 * java.io.Serializable.
 */
package com.pririnor.payapp.feature.webview.js.data

import kotlinx.serialization.Serializable

/**
 * Only menuName is required; the other fields default to empty strings but still accept null.
 */
@Serializable
data class ServiceMenu(
    val menuName: String,
    var subMenuName: String? = "",
    var url: String? = "",
    var nationType: String? = "",
    var groupId: String? = "",
    var options: String? = "",
    var defaultMenuSetting: String? = "",
    var urlLoadType: String? = "",
) : java.io.Serializable
