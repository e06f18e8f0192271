/*
 * Holds relative paths, some with query strings or fragments, that go after a base from
 * WelriTecPaymentsStaticBaseUrl. Entries containing %s are format templates whose placeholders
 * must be filled in the order they appear before use. The other entries are complete as they
 * stand.
 */
package com.pririnor.welritec.payments.core.data.mapper

enum class WelriTecPaymentsStaticPathUrl(
    val path: String
) {
    CLOSE_WEBVIEW(
        path = "close/webview"
    ),
    CHATBOT_URL(
        path = "ct/wcarl0?back=hide&front.footer=hide&front.home=hide&front.setting=hide"
    ),
    OPEN_BANKING_AGREEMENT_TERMS_PATH(
        path = "mydata/agreement/simplepay/openbank/bank?minimize=true"
    ),
    OPEN_BANKING_PRIVACY_PROVISION_TERMS_PATH(
        path = "mydata/agreement/simplepay/kftc?minimize=true"
    ),
    /**
     * The query comes after the # fragment, so the page's client-side routing reads it and it is
     * not sent to the server.
     */
    NPAY_CARD_PAYMENT_AGREEMENT_TERMS_PATH(
        path = "build/index.html#/user-agreement/3?minimization=true"
    ),
    NPAY_CARD_SIGNATURE_AGREEMENT_TERMS_PATH(
        path = "cpm/consent/cvm/personal/info"
    ),
    /**
     * Fill these placeholders in order with the success address, the failure address and the
     * inflow path. Address values should be URL-encoded first, so their own ? and & do not split
     * this query.
     */
    NPAY_ADD_CARD(
        path = "build/index.html#/card-registration?successUrl=%s&failUrl=%s&inflowPath=%s"
    ),
    /**
     * The back address in the query is already percent-encoded, so encoding this path again would
     * double-encode it.
     */
    NPAY_MANAGE_CARD(
        path = "mobile/setting/card/info?backUrl=vendorapp%3A%2F%2Fclosewindow"
    ),
    /**
     * The rurl value fills the first placeholder and the surl value fills the second.
     */
    NPAY_REGISTER_DEVICE(
        path = "member/device/register/certificate?path=mpm&rurl=%s&surl=%s"
    ),
    OVERSEAS_PAYMENT_USAGE("offline-payment/overseas/consent/qr-payment"),
    OVERSEAS_PAYMENT_TRANSFER_PERSONAL_INFORMATION("offline-payment/overseas/consent/third-party-sharing"),
    OVERSEAS_PAYMENT_SETTINGS("member/settings/payment-security/block"),
    /**
     * Overseas QR bridge pages; placeholders in order: qr code, partner list, country code, target
     * provider.
     */
    OVERSEAS_BRIDGE_PAGE_WITH_QR_TYPE("offline-payment/overseas/bridge?qrCode=%s&partners=%s&countryCode=%s&provider=%s"),
    OVERSEAS_BRIDGE_PAGE_SIMPLE("offline-payment/overseas/bridge?qrCode=%s"),
    /**
     * The three bridge entries share one page and expect one, three or four values: SIMPLE, this
     * entry, and WITH_QR_TYPE.
     */
    OVERSEAS_BRIDGE_PAGE("offline-payment/overseas/bridge?qrCode=%s&partners=%s&countryCode=%s"),
    TRANSPORT_K_PASS_CAMPAIGN("transport/kpass")
}
