/*
 * Each constant pairs a title string resource with an ordered list of HelpLink entries, and the
 * sheet lists them in that order. NAVER_PAY_HELP and MST_HELP hold the same two links and differ
 * only in title.
 */
package com.pririnor.payapp.feature.pay.ui.help

import androidx.annotation.StringRes
import app.webview.nav.CommonStaticUrl
import com.pririnor.payapp.feature.pay.ui.R

/** The help sheets of the pay code screens: the sheet's title and the links it lists. */
enum class HelpPreset(@param:StringRes val titleResId: Int, internal val links: List<HelpLink>) {
    NAVER_PAY_HELP(
        R.string.help_title_pay,
        listOf(
            HelpLink(R.string.help_link_payment_faq, HelpUrls.paymentHelpUrl),
            HelpLink(R.string.help_link_contact_info, HelpUrls.contactInfoUrl),
        ),
    ),
    MST_HELP(
        R.string.help_title_mst,
        listOf(
            HelpLink(R.string.help_link_payment_faq, HelpUrls.paymentHelpUrl),
            HelpLink(R.string.help_link_contact_info, HelpUrls.contactInfoUrl),
        ),
    ),
    /**
     * The first link is of the PATH type, so its value is a path resolved against the mobile page
     * base URL, and it uses the partner code. The other two links give both a URL and an alphaUrl,
     * and use the country code.
     */
    OVERSEAS_PAY_HELP(
        R.string.help_title_overseas,
        listOf(
            HelpLink(
                R.string.help_link_offline_usage,
                CommonStaticUrl.offlineUsagePath,
                clickType = HelpLinkClickType.PATH,
                usePartnerCode = true,
            ),
            HelpLink(
                R.string.help_link_global_qr,
                QrCampaignUrls.globalQrUrl,
                alphaUrl = QrCampaignUrls.alphaGlobalQrUrl,
                useCountryCode = true,
            ),
            HelpLink(
                R.string.help_link_global_campaign,
                QrCampaignUrls.globalCampaignUrl,
                alphaUrl = QrCampaignUrls.alphaGlobalCampaignUrl,
                useCountryCode = true,
            ),
        ),
    ),
}
