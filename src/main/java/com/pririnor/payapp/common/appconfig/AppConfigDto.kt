/*
 * Holds app configuration decoded by kotlinx.serialization, with its fields kept private behind
 * read accessors. Missing fields fall back to empty versions and the NAVER payment code.
 */
package com.pririnor.payapp.common.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class AppConfigDto (
    private val minVersion: String = "",
    private val latestVersion: String = "",
    private val defaultPayment: String = PayType.NAVER.code,
) {
    fun readMinVersion(): String {
        return minVersion
    }

    fun readLatestVersion(): String {
        return latestVersion
    }

    fun readDefaultPayment(): String {
        return defaultPayment
    }
}
