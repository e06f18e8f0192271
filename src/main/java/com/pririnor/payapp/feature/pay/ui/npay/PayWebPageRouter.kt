package com.pririnor.payapp.feature.pay.ui.npay

import apiroute2.ApiRouterFacade

/**
 * Pay web page URLs (card management, card registration) built on the pay routing spec. The
 * factory hands in two routers; pages are built on the first.
 */
class PayWebPageRouter(
    firstRouter: ApiRouterFacade,
    @Suppress("unused") private val secondRouter: ApiRouterFacade,
) {
    /** Builds a page URL from a routing category, kind and page path. */
    val urlBuilder = UrlBuilder(firstRouter)

    class UrlBuilder(private val router: ApiRouterFacade) {
        fun build(category: String, kind: String, path: String): String = router.buildResourceUrl(category, kind, path)
    }

    /** Where a card registration was started from; the registration page reports it. */
    enum class AddCardInflowPath(val value: String) {
        SAMSUNG_PAY("samsungpay"),
        QR("qr"),
    }

    /** The card registration page for the given inflow path. */
    fun getAddCardUrl(addCardInflowPath: AddCardInflowPath): String =
        urlBuilder.build("pay", "pay-add-card", "mobile/setting/card/register?inflowPath=${addCardInflowPath.value}")
}
