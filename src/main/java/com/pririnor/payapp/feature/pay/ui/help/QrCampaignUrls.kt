/*
 * Fixed global campaign page URLs, each paired with an alpha-phase counterpart; two of them add a
 * #qr fragment.
 */
package com.pririnor.payapp.feature.pay.ui.help

object QrCampaignUrls {
    const val globalQrUrl = "https://campaign2.example/global/#qr"
    const val alphaGlobalQrUrl = "https://alpha-campaign2.example/global/#qr"
    const val globalCampaignUrl = "https://campaign2.example/global/"
    const val alphaGlobalCampaignUrl = "https://alpha-campaign2.example/global/"
}
