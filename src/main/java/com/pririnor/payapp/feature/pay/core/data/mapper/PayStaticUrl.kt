/*
 * Each constant pairs a page with a path that starts with a slash and carries no host; only
 * NPAY_EX_QR_AGREEMENT and NPAY_PLACE_MAP contain format specifiers.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

/**
 * Paths of the pay web pages (terms, guides, maps) that PayUrlMapper puts after a base URL from
 * the API router. Paths with format specifiers are filled in by PayUrlMapper; NULL has no page.
 */
enum class PayStaticUrl(val path: String) {
    NULL(""),
    CHATBOT_URL("/chatbot/pay"),
    NPAY_CARD_AGREEMENT("/terms/card/offline-payment"),
    NPAY_CARD_SIGNATURE_AGREEMENT("/terms/card/signature"),
    NPAY_DRAW_POINT("/campaign/point-draw"),
    /**
     * Takes one string argument for its %s.
     */
    NPAY_EX_QR_AGREEMENT("/terms/qr-linkage/%s"),
    NPAY_FIND_NEAR_LOCATION("/offline/nearby"),
    NPAY_MAP_BOOKING("/place/booking"),
    NPAY_MERCHNAT_LIST_SHOPPING("/offline/merchants/shopping"),
    NPAY_NEARBY_LOCATION_INFO("/terms/location"),
    NPAY_ORDER_HISTORY("/order/history"),
    /**
     * Takes two floating-point arguments, x first and then y; NPAY_PLACE_MAP_WITHOUT_LOCATION is
     * the same page without coordinates.
     */
    NPAY_PLACE_MAP("/place/map?x=%f&y=%f"),
    NPAY_PLACE_MAP_WITHOUT_LOCATION("/place/map"),
    OPEN_BANKING_CORP_TERMS_PATH("/terms/open-banking/corp"),
    OPEN_BANKING_3RD_PARTY_PRIVACY_PROVISION_TERMS_PATH("/terms/open-banking/third-party-privacy"),
    OVERSEAS_MERCHANT_LIST("/overseas/merchants"),
    OVERSEAS_PAY_SETTING("/overseas/setting"),
    /**
     * The overseas terms group by partner: Alipay and UnionPay each have a transaction-info and a
     * third-party path, and GLN has four paths of its own.
     */
    OVERSEAS_PAY_SERVICE_AGREEMENT("/terms/overseas/service"),
    OVERSEAS_TRANSACTION_INFO_PROVISION_ALIPAY_AGREEMENT("/terms/overseas/alipay/transaction-info"),
    OVERSEAS_TRANSACTION_INFO_PROVISION_UNIONPAY_AGREEMENT("/terms/overseas/unionpay/transaction-info"),
    OVERSEAS_TRANSACTION_INFO_3RD_PARTY_PROVISION_ALIPAY_AGREEMENT("/terms/overseas/alipay/third-party"),
    OVERSEAS_TRANSACTION_INFO_3RD_PARTY_PROVISION_UNIONPAY_AGREEMENT("/terms/overseas/unionpay/third-party"),
    OVERSEAS_GLN_PERSONAL_INFO_COLLECTION_CONSENT("/terms/overseas/gln/personal-info-collection"),
    OVERSEAS_GLN_PROVIDING_PERSONAL_INFO("/terms/overseas/gln/personal-info-provision"),
    OVERSEAS_GLN_THIRD_PARTY_PRIVACY_PROVISION("/terms/overseas/gln/third-party"),
    OVERSEAS_GLN_OVERSEAS_SHARING_CONSENT("/terms/overseas/gln/overseas-sharing"),
}
