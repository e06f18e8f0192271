/*
 * Wraps a single offlineCampaign JSON flag, which decodes to false when the key is absent.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyOfflineCampaignStatusBody(
    @SerialName("offlineCampaign")
    val offlineCampaign: Boolean = false,
)
