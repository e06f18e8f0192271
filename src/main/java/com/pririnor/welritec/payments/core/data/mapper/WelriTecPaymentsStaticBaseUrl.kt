/*
 * Holds one base address per static web destination for each of four environments (alpha,
 * publicAlpha, beta and real), selected by whichever property the caller reads. Every value ends
 * with a slash, and no path in WelriTecPaymentsStaticPathUrl starts with one, so the two can be
 * joined by plain concatenation without doubling or missing a separator.
 */
package com.pririnor.welritec.payments.core.data.mapper

enum class WelriTecPaymentsStaticBaseUrl(
    val alpha: String,
    val publicAlpha: String,
    val beta: String,
    val real: String,
) {
    PAY_STATIC_PAGE_URL(
        alpha = "https://new-dev2-m.pay.vendor.example/",
        publicAlpha = "https://new-test-m.pay.vendor.example/",
        beta = "https://new-beta-m.pay.vendor.example/",
        real = "https://new-m.pay.vendor.example/"
    ),
    /**
     * Here publicAlpha repeats the alpha address, so those two environments reach the same host.
     */
    PAY_CARD_DBILL_STATIC_PAGE_URL(
        alpha = "https://alpha.dbill.vendor.example/",
        publicAlpha = "https://alpha.dbill.vendor.example/",
        beta = "https://beta.dbill.vendor.example/",
        real = "https://dbill.vendor.example/"
    ),
    /**
     * Beta and real share one address, so beta card management runs against the real host.
     */
    PAY_MANAGE_CARD_STATIC_PAGE_URL(
        alpha = "https://alpha-m.pay.vendor.example/",
        publicAlpha = "https://test-m.pay.vendor.example/",
        beta = "https://m.pay.vendor.example/",
        real = "https://m.pay.vendor.example/"
    ),
    /**
     * All four environments hold the same address, so the environment chosen makes no difference
     * here.
     */
    PAY_CHATBOT_STATIC_PAGE_URL(
        alpha = "https://talk.vendor.example/",
        publicAlpha = "https://talk.vendor.example/",
        beta = "https://talk.vendor.example/",
        real = "https://talk.vendor.example/"
    ),
    CAMPAIGN_STATIC_PAGE_URL(
        alpha = "https://new-dev2-campaign.pay.vendor.example/",
        publicAlpha = "https://new-test-campaign.pay.vendor.example/",
        beta = "https://new-beta-campaign.pay.vendor.example/",
        real = "https://campaign.pay.vendor.example/"
    ),
}
