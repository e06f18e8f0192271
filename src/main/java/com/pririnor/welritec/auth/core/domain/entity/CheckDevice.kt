/*
 * Result of a device check: a registration flag plus url and token, empty by default.
 */
package com.pririnor.welritec.auth.core.domain.entity

data class CheckDevice(
    val isPayAppRegisteredDevice: Boolean,
    val url: String = "",
    val token: String = ""
)
