/*
 * One serializable text piece of a system notice, with optional color and link.
 */
package com.pririnor.payapp.common.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class SystemNoticeTextElement(
    val text: String,
    val fontColor: String? = null,
    val link: String? = null,
)
