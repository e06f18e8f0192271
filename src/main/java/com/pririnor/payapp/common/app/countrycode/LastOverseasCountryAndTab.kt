/*
 * Serializable country code and tab key pair, stored as countryCode and tabKey.
 */
package com.pririnor.payapp.common.app.countrycode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LastOverseasCountryAndTab(
    @SerialName("countryCode")
    val countryCode: String,
    @SerialName("tabKey")
    val tabKey: String,
)
