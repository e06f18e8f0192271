/*
 * Implements the coupon data source on top of three remote APIs. Each call that reaches the
 * network first requires an authenticated session, then calls one endpoint and maps the payload to
 * app models. Most calls reject any response code other than "00" with CouponApiException,
 * carrying the server's code and message. Gaps found locally in the response are reported with
 * code "-1". getCouponAndBrand builds on getCoupons and getBrands, so it makes two round trips and
 * inherits both calls' failures.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote

import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.core.util.PayServerDateUtil
import com.pririnor.payapp.feature.coupon.core.data.CouponApi
import com.pririnor.payapp.feature.coupon.core.data.CouponBrandApi
import com.pririnor.payapp.feature.coupon.core.data.CouponDataSource
import com.pririnor.payapp.feature.coupon.core.data.GiftPlayerApi
import com.pririnor.payapp.feature.coupon.core.data.model.AcceptCouponRequest
import com.pririnor.payapp.feature.coupon.core.data.model.RefuseCouponRequest
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponFdsAuthLevel
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponReceivingStatus
import com.pririnor.payapp.feature.coupon.core.domain.exception.CouponApiException
import app.component.ComponentDefinition
import javax.inject.Inject
import logging.Logger
import app.coupon.mapper2.BrandMapper
import app.coupon.mapper2.CouponMapper
import app.coupon.mapper2.NearbyMerchantMapper
import app.coupon.mapper2.SuggestedBrandMapper
import app.coupon.model.BrandModel
import app.coupon.model.CouponAndBrandModel
import app.coupon.model.CouponFdsStatusModel
import app.coupon.model.CouponGiftInfoModel
import app.coupon.model.CouponModel
import app.coupon.model.CouponOrderInfoModel
import app.coupon.model.NearbyMerchantResultModel
import app.coupon.model.SuggestedBrandModel

@ComponentDefinition
class CouponRemoteDataSource @Inject constructor(
    private val authState: AuthState,
    private val couponApi: CouponApi,
    private val couponBrandApi: CouponBrandApi,
    private val couponGiftApi: GiftPlayerApi,
) : CouponDataSource {

    /**
     * Sent only with the brand-info request in getBrands; no other call here passes explicit
     * headers.
     */
    private val requestHeaders = mapOf("referer" to "https://m.portal.example")

    override suspend fun getBrands(): List<BrandModel> {
        // Only the auth check itself matters here, since brand mapping needs no user data from the
        // session.
        authState.requireAuthenticated()
        val response = couponBrandApi.getBrandInfos(requestHeaders)
        // Each brand info maps one-to-one to a BrandModel, keeping the server's order.
        return response.couponInfos.map { BrandMapper.map(it) }
    }

    override suspend fun getCoupons(): List<CouponModel> {
        // The authenticated state is kept because the coupon mapper needs the user's idNo.
        val auth = authState.requireAuthenticated()
        val response = couponApi.getOnlineCoupons()
        if (response.code != "00") {
            throw CouponApiException(response.code, response.message)
        }
        val mapper = createCouponMapper(auth)
        return response.result.map { mapper.map(it) }
    }

    /**
     * The server has no single-coupon call, so the coupon is looked up in the coupon list and
     * paired with its brand from the brand list.
     */
    override suspend fun getCouponAndBrand(productOrderNo: String): CouponAndBrandModel? {
        // If no coupon has this order number, the result is null and the brand list is never
        // fetched.
        val coupon = getCoupons().firstOrNull { it.productOrderNo == productOrderNo } ?: return null
        // A coupon whose brandId matches no brand still yields a model, with a null brand; the
        // third argument is always an empty list here.
        return CouponAndBrandModel(coupon, getBrands().firstOrNull { it.id == coupon.brandId }, emptyList())
    }

    override suspend fun acceptCoupon(productOrderNo: String, fdsUuid: String) {
        authState.requireAuthenticated()
        val response = couponApi.acceptOnlineCoupon(productOrderNo, AcceptCouponRequest(fdsUuid))
        // Both conditions must hold: a "00" code whose result is false or null still throws.
        if (response.code != "00" || response.result != true) {
            throw CouponApiException(response.code, response.message)
        }
    }

    /**
     * The mapper is created per call, so each mapping uses the idNo of the session current at that
     * moment.
     */
    private fun createCouponMapper(auth: AuthState.Authenticated): CouponMapper {
        return CouponMapper(userKey = auth.idNo)
    }

    override suspend fun searchNearbyMerchants(
        latitude: Double?,
        longitude: Double?,
        brandName: String,
        limit: Int,
    ): NearbyMerchantResultModel {
        authState.requireAuthenticated()
        // Null latitude and longitude are passed to the API unchanged.
        val response = couponApi.getNearbyMerchants(latitude, longitude, brandName, limit)
        if (response.code != "00") {
            throw CouponApiException(response.code, response.message)
        }
        val result = response.result
        val alert = result.usageAlert
        // A missing usage alert becomes an empty comment with exposure false, so these two fields
        // are never null in the model.
        return NearbyMerchantResultModel(
            baseAddress = result.baseAddress,
            merchantList = result.merchantList.map { NearbyMerchantMapper.map(it) },
            brandUsageAlert = alert?.comment ?: "",
            brandUsageAlertExposure = alert?.exposure ?: false,
        )
    }

    override suspend fun getSuggestedBrands(): List<SuggestedBrandModel> {
        authState.requireAuthenticated()
        // A null body becomes a "-1" failure, so the code check below always runs on a present
        // response.
        val response = couponApi.getSuggestedBrands() ?: throw CouponApiException("-1", "Empty Body")
        if (response.code != "00") {
            throw CouponApiException(response.code, response.message)
        }

        return response.result.brandList.map { SuggestedBrandMapper.map(it) }
    }

    override suspend fun checkFds(productOrderNo: String): CouponFdsStatusModel {
        authState.requireAuthenticated()
        val response = couponApi.getOnlineCouponFdsLevel(productOrderNo)
        if (response.code != "00") {
            throw CouponApiException(response.code, response.message)
        }

        // A non-null errorCode fails the call even though the envelope code already passed the
        // check above.
        if (response.result.errorCode != null) {
            throw CouponApiException(response.code, response.message)
        }

        // Both fields must be present; authLevel is checked first, so when both are missing the
        // error names authLevel.
        val authLevel = response.result.authLevel
            ?: throw CouponApiException("-1", "authLevel is null")
        val fdsUuid = response.result.fdsUuid
            ?: throw CouponApiException("-1", "fdsUuid is null")

        // An unrecognised level code does not fail the call: it is logged and mapped to NONE,
        // while the uuid is returned unchanged.
        return CouponFdsStatusModel(
            authLevel = CouponFdsAuthLevel.fromCode(authLevel) ?: run {
                // 제공되지 않는 Level 발생시 NONE 처리
                Logger.warn("Unsupported AuthLevel : $authLevel")
                CouponFdsAuthLevel.NONE
            },
            uuid = fdsUuid
        )
    }

    override suspend fun saveGiftInfo(couponGiftInfo: CouponGiftInfoModel) = throw UnsupportedOperationException()

    override suspend fun getGiftInfo(
        productOrderNo: String,
        playerKey: String,
    ): CouponGiftInfoModel {
        authState.requireAuthenticated()
        // The model takes its id from the player response, but its productOrderNo comes from the
        // caller, not the server.
        val response = couponGiftApi.getGiftPlayer(playerId = playerKey)

        return CouponGiftInfoModel(
            id = response.playerKey,
            productOrderNo = productOrderNo,
            senderName = response.senderName,
            message = response.cardComment,
        )
    }

    override suspend fun refuseCoupon(productOrderNo: String) {
        authState.requireAuthenticated()
        // Success follows the same rule as acceptCoupon: code "00" and result true; the request
        // body is a default-constructed RefuseCouponRequest.
        val response = couponApi.refuseOnlineCoupon(productOrderNo, RefuseCouponRequest())
        if (response.code != "00" || response.result != true) {
            throw CouponApiException(response.code, response.message)
        }
    }

    override suspend fun getOrderInfo(senderId: String?, productOrderNo: String): CouponOrderInfoModel {
        authState.requireAuthenticated()
        val response = couponApi.getOnlineCouponOrderInfo(productOrderNo)
        if (response.code != "00") {
            throw CouponApiException(response.code, response.message)
        }
        // A missing result or orderInfoData and an empty barcode list are all "-1" failures, so
        // the model below always holds at least one barcode.
        val data = response.result?.orderInfoData
            ?: throw CouponApiException("-1", "Can not find order info data.")
        if (data.barcodeList.isEmpty())
            throw CouponApiException("-1", "Can not find barcode info from data.")

        val barcodeNos = data.barcodeList.map {
            it.barcodeNo
        }

        return CouponOrderInfoModel(
            productOrderNo = data.productOrderId,
            status = data.ecouponStatusType ?: "NOT_USED",
            receivingStatus = CouponReceivingStatus.from(
                senderId,
                data.giftReceivingStatusType,
                barcodeNos
            ),
            adultAuthStatus = data.adultAuthenticationType,
            barcodeNos = barcodeNos,
            expiryDate = PayServerDateUtil.parseExpiryDate(data.ecouponEndDate)?.time ?: 0L,
            validityPeriodExtensionAvailable = data.extendableBarcodeValidDate
        )
    }
}
