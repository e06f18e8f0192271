/*
 * Declares the Retrofit endpoints for coupons and gift cards under the coupon/ path. Online
 * coupons are keyed by a product order number, on-site coupons by a coupon number, and gift cards
 * by a Long giftSeq; each call suspends until the server replies. A product order number can be
 * used to read the order info and its fdsLevel, and then to accept or refuse the coupon. The
 * request model types are posted as JSON bodies, and the response types are returned as decoded
 * bodies.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.data.model.AcceptCouponRequest
import com.pririnor.payapp.feature.coupon.core.data.model.RefuseCouponRequest
import com.pririnor.payapp.feature.coupon.core.data.remote.model.CouponAcceptResponse
import com.pririnor.payapp.feature.coupon.core.data.remote.model.CouponCheckFdsResponse
import com.pririnor.payapp.feature.coupon.core.data.remote.model.CouponListResponse
import com.pririnor.payapp.feature.coupon.core.data.remote.model.CouponOrderInfoResponse
import com.pririnor.payapp.feature.coupon.core.data.remote.model.CouponRefuseResponse
import com.pririnor.payapp.feature.coupon.core.data.remote.model.DefaultCouponResponse
import com.pririnor.payapp.feature.coupon.core.data.remote.model.DefaultGiftCardResponse
import com.pririnor.payapp.feature.coupon.core.data.remote.model.GiftCardCountResponse
import com.pririnor.payapp.feature.coupon.core.data.remote.model.GiftCardListResponse
import com.pririnor.payapp.feature.coupon.core.data.remote.model.NearbyMerchantResponse
import com.pririnor.payapp.feature.coupon.core.data.remote.model.OnSiteCouponListResponse
import com.pririnor.payapp.feature.coupon.core.data.remote.model.PlaceCouponListResponse
import com.pririnor.payapp.feature.coupon.core.data.remote.model.SessionKey
import com.pririnor.payapp.feature.coupon.core.data.remote.model.SuggestedBrandResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CouponApi {

    /**
     * The coupon list calls take no arguments, so any user or session scoping has to come from
     * headers or the client setup rather than from these signatures.
     */
    @GET("coupon/online/coupons")
    suspend fun getOnlineCoupons(): CouponListResponse

    /**
     * The return type is nullable, so with Retrofit's suspend support an empty response body gives
     * null instead of an exception. Callers have to handle that null.
     */
    @GET("coupon/brands")
    suspend fun getSuggestedBrands(): SuggestedBrandResponse?

    @GET("coupon/online/coupons/{productOrderId}")
    suspend fun getOnlineCouponOrderInfo(
        @Path("productOrderId") productOrderNo: String,
    ): CouponOrderInfoResponse

    /**
     * Retrofit binds the Kotlin parameter productOrderNo to the {productOrderId} placeholder by
     * the annotation's name, not by the parameter's own name. The same holds in the order-info,
     * accept and refuse calls.
     */
    @GET("coupon/online/coupons/{productOrderId}/fdsLevel")
    suspend fun getOnlineCouponFdsLevel(
        @Path("productOrderId") productOrderNo: String,
    ): CouponCheckFdsResponse

    /**
     * The AcceptCouponRequest is serialized as the JSON body of the POST.
     */
    @POST("coupon/online/coupons/{productOrderId}/accept")
    suspend fun acceptOnlineCoupon(
        @Path("productOrderId") productOrderNo: String,
        @Body request: AcceptCouponRequest,
    ): CouponAcceptResponse

    @HTTP(
        path = "coupon/online/coupons/{productOrderId}/cancel",
        method = "DELETE",
        hasBody = true,
    )
    suspend fun refuseOnlineCoupon(
        @Path("productOrderId") productOrderNo: String,
        @Body request: RefuseCouponRequest,
    ): CouponRefuseResponse

    /**
     * Place coupons and on-site coupons come from separate paths and decode into separate response
     * types.
     */
    @GET("coupon/place/coupons")
    suspend fun getPlaceCoupons(): PlaceCouponListResponse

    @GET("coupon/onsite/coupons")
    suspend fun getOnSiteCoupons(): OnSiteCouponListResponse

    /**
     * The POST carries no body, so the couponNo in the path is the only input.
     */
    @POST("coupon/onsite/coupons/{couponNo}/use")
    suspend fun useOnSiteCoupon(
        @Path("couponNo") couponNo: String,
    ): DefaultCouponResponse

    @GET("coupon/merchants")
    suspend fun getNearbyMerchants(
        @Query("y") latitude: Double?,
        @Query("x") longitude: Double?,
        @Query("query") brandName: String,
        @Query("limit") limit: Int,
    ): NearbyMerchantResponse

    @GET("coupon/billing/gift-cards")
    suspend fun getGiftCards(): GiftCardListResponse

    /**
     * This returns only a count of waiting gift cards, not the cards themselves.
     */
    @GET("coupon/billing/gift-cards/count/waiting")
    suspend fun getWaitingGiftCardCount(): GiftCardCountResponse

    /**
     * This call and acceptGiftCardWithSession post to the same path. This one sends no body.
     */
    @POST("coupon/billing/gift-cards/{giftSeq}/accept")
    suspend fun acceptGiftCard(
        @Path("giftSeq") giftSeq: Long,
    ): DefaultGiftCardResponse

    /**
     * This call is the same accept request, with a SessionKey serialized as the JSON body.
     */
    @POST("coupon/billing/gift-cards/{giftSeq}/accept")
    suspend fun acceptGiftCardWithSession(
        @Path("giftSeq") giftSeq: Long,
        @Body sessionKey: SessionKey,
    ): DefaultGiftCardResponse

    /**
     * A deny is a POST with no body, keyed only by giftSeq.
     */
    @POST("coupon/billing/gift-cards/{giftSeq}/deny")
    suspend fun denyGiftCard(
        @Path("giftSeq") giftSeq: Long,
    ): DefaultGiftCardResponse
}
