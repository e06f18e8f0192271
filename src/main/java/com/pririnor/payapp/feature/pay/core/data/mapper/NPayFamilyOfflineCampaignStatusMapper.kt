/*
 * Reduces a family offline campaign status response to the domain status, keeping only the
 * offlineCampaign value read from the response body; nothing else in the response is carried over.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyOfflineCampaignStatusResult
import app.payment.model.NPayFamilyOfflineCampaignStatus

internal object NPayFamilyOfflineCampaignStatusMapper : OneWayMapper<NPayFamilyOfflineCampaignStatusResult, NPayFamilyOfflineCampaignStatus> {
    override fun map(from: NPayFamilyOfflineCampaignStatusResult): NPayFamilyOfflineCampaignStatus {
        return NPayFamilyOfflineCampaignStatus(
            offlineCampaign = from.body.offlineCampaign,
        )
    }
}
