/*
 * Holds a single flag telling whether an offline campaign applies.
 */
package app.payment.model

data class NPayFamilyOfflineCampaignStatus(
    val offlineCampaign: Boolean,
)
