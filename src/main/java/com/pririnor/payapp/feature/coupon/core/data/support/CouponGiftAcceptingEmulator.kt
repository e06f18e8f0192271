/*
 * Keeps in-memory order records keyed by product order number and overlays them onto coupon models
 * so a coupon appears accepted. emulate writes a record on the main dispatcher once its delay has
 * passed. Until then, applyToCoupon and applyToCouponAndBrand return their input unchanged and
 * findOrderInfo returns null.
 */
package com.pririnor.payapp.feature.coupon.core.data.support

import app.coupon.model.CouponAndBrandModel
import app.coupon.model.CouponModel
import app.coupon.model.CouponOrderInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponGiftAcceptingEmulator {
    /**
     * A repeated emulate call for the same order number replaces the earlier entry.
     */
    private val orderInfos = mutableMapOf<String, CouponOrderInfo>()

    // Marks the gift as received after a short delay, as if it had been accepted.
    fun emulate(productOrderNo: String) {
        // The job runs in GlobalScope, so it is not tied to this object and nothing here cancels
        // it.
        GlobalScope.launch {
            delay(5000)
            withContext(Dispatchers.Main) {
                orderInfos[productOrderNo] = CouponOrderInfo(
                    productOrderNo = productOrderNo,
                    status = "NOT_USED",
                    receivingStatus = "RECEIVED",
                    adultAuthStatus = "NORMAL",
                    barcodeNos = listOf("11111111"),
                    expiryDate = System.currentTimeMillis() + 1000 * 60 * 60 * 24,
                    isCombinedCoupon = false
                )
            }
        }
    }

    fun applyToCoupon(coupon: CouponModel): CouponModel {
        val orderInfo = orderInfos[coupon.productOrderNo]
        // The lookup is null when emulate was never called for this number or its delay has not
        // yet elapsed.
        return if (orderInfo != null) {
            coupon.applyOrderInfo(orderInfo)
        } else {
            coupon
        }
    }

    fun applyToCouponAndBrand(couponAndBrand: CouponAndBrandModel): CouponAndBrandModel {
        val orderInfo = orderInfos[couponAndBrand.coupon.productOrderNo]
        return if (orderInfo != null) {
            couponAndBrand.copy(
                coupon = couponAndBrand.coupon.applyOrderInfo(orderInfo)
            )
        } else {
            couponAndBrand
        }
    }

    fun findOrderInfo(productOrderNo: String): CouponOrderInfo? {
        return orderInfos[productOrderNo]
    }

    /**
     * Only these six fields are replaced; productOrderNo and every other field keep their coupon
     * values.
     */
    fun CouponModel.applyOrderInfo(orderInfoModel: CouponOrderInfo): CouponModel {
        return copy(
            barcodeNos = orderInfoModel.barcodeNos,
            status = orderInfoModel.status,
            receivingStatus = orderInfoModel.receivingStatus,
            adultAuthStatus = orderInfoModel.adultAuthStatus,
            expiryDate = orderInfoModel.expiryDate,
            isCombinedCoupon = orderInfoModel.isCombinedCoupon
        )
    }
}
