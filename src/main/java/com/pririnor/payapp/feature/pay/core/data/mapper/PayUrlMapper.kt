/*
 * Builds pay web page URLs through ApiRouterFacade.buildResourceUrl, passing a base-URL key, a
 * route key and a path. The path is a PayStaticUrl entry, a formatted copy of one, or a
 * caller-built string. Each getter is a stateless call, so the facade passed in decides the final
 * URL, and only the close-webview URL is a fixed constant.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import android.net.Uri
import app.apiroute.config.RuntimeScopeMarker
import apiroute2.ApiRouterFacade

object PayUrlMapper {

    // 웹뷰 닫기 처리를 위한 url, 특수문자 인코딩 처리
    private val CLOSE_WEBVIEW_URL: String = Uri.encode("https://new-m.pay.example/close/webview")

    /**
     * The value is computed once when the object initializes. Uri.encode escapes ':' and '/' as
     * well, so the result can sit inside another URL's query.
     */
    fun getCloseWebviewUrl() = CLOSE_WEBVIEW_URL

    fun getMapBookingUrl(apiRouterAccessor: ApiRouterFacade): String = apiRouterAccessor.buildResourceUrl(
        "common-app-base-url",
        "pay-place",
        PayStaticUrl.NPAY_MAP_BOOKING.path
    )

    fun getCampaignUrl(apiRouterAccessor: ApiRouterFacade, staticUrl: PayStaticUrl): String = apiRouterAccessor.buildResourceUrl(
        "pay",
        "pay-campaign",
        staticUrl.path
    )

    fun getCardWebPageUrl(apiRouterAccessor: ApiRouterFacade, staticUrl: PayStaticUrl): String = apiRouterAccessor.buildResourceUrl(
        "pay",
        "pay-card-agreement",
        staticUrl.path
    )

    fun getChatBotUrl(apiRouterAccessor: ApiRouterFacade, staticUrl: PayStaticUrl): String = apiRouterAccessor.buildResourceUrl(
        "pay",
        "pay-chat-bot",
        staticUrl.path
    )

    /**
     * String.format fills the agreement path template with vendor, and the template's placeholders
     * decide where the vendor lands.
     */
    fun getExQrAgreementUrl(
        @RuntimeScopeMarker apiRouterAccessor: ApiRouterFacade,
        vendor: String
    ): String = apiRouterAccessor.buildResourceUrl(
        "common-app-base-url",
        "new-mobile-page-url",
        String.format(PayStaticUrl.NPAY_EX_QR_AGREEMENT.path, vendor)
    )

    fun getFindNearLocationUrl(apiRouterAccessor: ApiRouterFacade): String = apiRouterAccessor.buildResourceUrl(
        "pay",
        "pay-find-near-location",
        PayStaticUrl.NPAY_FIND_NEAR_LOCATION.path
    )

    fun getOrderHistoryUrl(apiRouterAccessor: ApiRouterFacade): String = apiRouterAccessor.buildResourceUrl(
        "pay",
        "pay-order-history",
        PayStaticUrl.NPAY_ORDER_HISTORY.path
    )

    /**
     * String.format uses the default locale here, so how x and y render depends on the template's
     * specifiers and on the device locale.
     */
    fun getPlaceMapUrl(apiRouterAccessor: ApiRouterFacade, x: Double, y: Double): String = apiRouterAccessor.buildResourceUrl(
        "common-app-base-url",
        "pay-place",
        String.format(PayStaticUrl.NPAY_PLACE_MAP.path, x, y)
    )

    fun getPlaceMapWithoutLocationUrl(
        apiRouterAccessor: ApiRouterFacade
    ): String = apiRouterAccessor.buildResourceUrl(
        "common-app-base-url",
        "pay-place",
        PayStaticUrl.NPAY_PLACE_MAP_WITHOUT_LOCATION.path
    )

    /**
     * Delegates to buildPageUrl, so static pages and free-form paths share the same base and route
     * keys.
     */
    fun buildStaticPageUrl(
        @RuntimeScopeMarker apiRouterAccessor: ApiRouterFacade,
        staticUrl: PayStaticUrl
    ) = buildPageUrl(
        apiRouterAccessor,
        staticUrl.path
    )

    /**
     * Takes a raw path, letting callers pass a path they built themselves instead of a
     * PayStaticUrl entry.
     */
    fun buildPageUrl(
        @RuntimeScopeMarker apiRouterAccessor: ApiRouterFacade,
        staticUrl: String
    ): String = apiRouterAccessor.buildResourceUrl(
        "common-app-base-url",
        "new-mobile-page-url",
        staticUrl
    )
}
