/*
 * Builds the coupon web page URLs the app opens. Each public method picks a kind and a relative
 * path, then hands them to one of two injected ApiRouterFacade instances, which produce the final
 * URL. Methods whose path takes arguments first fill a format template from the companion object.
 * The two routers are told apart only by their qualifier annotations, so swapping them changes
 * which base each URL gets.
 */
package coupon

import android.net.Uri
import apiroute2.ApiRouterFacade
import app.apiroute.config.RuntimeScopeMarker
import app.coupon.di.RoutingQualifier
import app.webview.nav.CommonStaticUrl

class CouponUrls @javax.inject.Inject constructor(
    @RoutingQualifier private val apiRouterAccessor: ApiRouterFacade,
    @RuntimeScopeMarker private val appBaseApiRouterAccessor: ApiRouterFacade,
) {
    private fun encodeUri(uri: String): String {
        return runCatching { Uri.encode(uri) }.getOrElse { uri }
    }

    /**
     * Resolves through the RoutingQualifier router with the fixed category "coupon"; only the
     * couponShoppingWeb kind goes this way.
     */
    private fun buildCouponUrl(kindPath: String, path: String): String =
        apiRouterAccessor.buildResourceUrl(
            "coupon",
            kindPath,
            path,
        )

    /**
     * Resolves through the RuntimeScopeMarker router under category "common-app-base-url"; every
     * public method except the two couponShoppingWeb ones comes through here.
     */
    private fun buildAppBaseUrl(kindPath: String, path: String): String =
        appBaseApiRouterAccessor.buildResourceUrl(
            category = "common-app-base-url",
            kind = kindPath,
            resourceName = path,
        )

    fun usableCouponUrl(): String =
        buildAppBaseUrl(
            kindPath = "new-mobile-page-url",
            path = usableInstorePath,
        )

    fun eCouponUrl(
        orderId: String,
        productNo: String,
    ): String {
        // Arguments fill the two %s slots in order, so orderId "A1" and productNo "P9" give
        // "o/eCoupon/A1/P9"; values go in without encoding.
        val targetPathPart = eCouponPathFormat.format(orderId, productNo)
        return buildAppBaseUrl(
            kindPath = "old-mobile-page-url",
            path = targetPathPart,
        )
    }

    fun giftCardUrl(): String =
        buildCouponUrl(
            kindPath = "couponShoppingWeb",
            path = giftCardPath,
        )

    fun giftingReceiveUrl(productNo: String): String =
        buildAppBaseUrl(
            kindPath = "old-mobile-page-url",
            path = giftingReceivePathFormat.format(productNo),
        )

    /**
     * true selects the plain offline home; false selects the same page with tab=GLOBAL and
     * section=all added to the query.
     */
    fun couponHomeUrl(isDomestic: Boolean): String =
        buildAppBaseUrl(
            kindPath = "unified-new-page-url",
            path = if (isDomestic) homeOfflinePath else homeOfflineGlobalPath,
        )

    fun attractionListUrl(): String =
        buildAppBaseUrl(
            kindPath = "pay-place",
            path = attractionListPath,
        )

    fun couponDetailUrl(pubtNo: String): String =
        buildAppBaseUrl(
            kindPath = "new-mobile-page-url",
            path = couponDetailPathFormat.format(pubtNo),
        )

    fun offlineCouponUrl(): String =
        buildAppBaseUrl(
            kindPath = "new-mobile-page-url",
            path = offlineUsagePrefix,
        )

    fun giftCategoryUrl(): String =
        buildCouponUrl(
            kindPath = "couponShoppingWeb",
            path = giftCategoryPath,
        )

    fun usageOfflineUrl(partner: String, countryCode: String): String {
        val baseUrl = buildAppBaseUrl(
            kindPath = "unified-new-page-url",
            path = "usage/offline",
        )
        // The resolved unified-new-page-url base is passed on with the country code before the
        // partner, the reverse of this method's parameter order.
        return CommonStaticUrl.buildUrl(
            baseUrl,
            countryCode,
            partner,
        )
    }

    fun paymentBenefitUrl(isDomestic: Boolean): String {
        return buildAppBaseUrl(
            kindPath = "unified-new-page-url",
            path = if (isDomestic) domesticPaymentBenefitPath else overseasPaymentBenefitPath
        )
    }

    companion object {
        const val giftCategoryPath = "gift/category?menuTab=PRODUCT&menu=10011398"
        const val eCouponPathFormat = "o/eCoupon/%s/%s"
        const val giftingReceivePathFormat = "o/gifting/%s/receive"
        const val couponDetailPathFormat = "coupon/detail/%s"

        const val offlineUsagePrefix = "coupon/offline?usageSeq="

        const val giftCardPath = "gift/npaygiftcard?ety=f_app_ec"
        const val usableInstorePath = "coupon/main/usable?category=instore"
        const val homeOfflinePath = "coupon/home/offline"
        const val homeOfflineGlobalPath = "coupon/home/offline?tab=GLOBAL&section=all"
        /**
         * The query value is stored already percent-encoded, so it is used verbatim and must not
         * be encoded again.
         */
        const val attractionListPath =
            "attraction/list?query=%EB%84%A4%EC%9D%B4%EB%B2%84%ED%8E%98%EC%9D%B4%EC%98%A4%ED%94%84%EB%9D%BC%EC%9D%B8&sortingOrder=distance&level=top&filterCoupon=true"

        const val domesticPaymentBenefitPath = "benefit/payment/list?firstCategory=DOMESTIC_INSTORE"
        const val overseasPaymentBenefitPath = "benefit/payment/list?firstCategory=OVERSEAS_QR"
    }
}
