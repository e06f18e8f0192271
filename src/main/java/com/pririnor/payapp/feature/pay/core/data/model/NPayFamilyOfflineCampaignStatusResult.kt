/*
 * Nested campaign status result with its own code, message and body; each field has a default, so
 * a missing JSON key still decodes.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyOfflineCampaignStatusResult(
    val code: String = "",
    val message: String = "",
    val body: NPayFamilyOfflineCampaignStatusBody = NPayFamilyOfflineCampaignStatusBody(),
) {
    /**
     * An exact, case-sensitive match on "Success"; any other code gives false.
     */
    val isSuccess: Boolean
        get() = code == "Success"
}
