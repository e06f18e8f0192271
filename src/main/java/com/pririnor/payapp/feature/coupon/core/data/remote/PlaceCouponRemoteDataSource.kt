/*
 * Loads place coupons for the signed-in user through CouponApi. An authenticated session is
 * required first, and network failures are logged and rethrown. An unsuccessful response or a
 * missing data list becomes a CouponApiException. Each item is mapped with a mapper bound to the
 * session's idNo.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote

import app.component.ComponentDefinition
import app.coupon.mapper2.PlaceCouponMapper
import app.coupon.model.PlaceCouponModel
import auth.session2.AuthState
import auth.session2.AuthState.Authenticated
import auth.session2.requireAuthenticated
import com.pririnor.payapp.feature.coupon.core.data.CouponApi
import com.pririnor.payapp.feature.coupon.core.data.PlaceCouponDataSource
import com.pririnor.payapp.feature.coupon.core.domain.exception.CouponApiException
import javax.inject.Inject
import logging.Logger

@ComponentDefinition
class PlaceCouponRemoteDataSource @Inject constructor(
    private val authState: AuthState,
    private val couponApi: CouponApi
) : PlaceCouponDataSource {

    override suspend fun getPlaceCoupons(): List<PlaceCouponModel> {
        val authenticated = authState.requireAuthenticated()

        // Any throwable from the call is logged with its description and rethrown unchanged, so
        // callers still see the original failure.
        val wrapper = try {
            couponApi.getPlaceCoupons()
        } catch (e: Throwable) {
            Logger.instance.log("Failed to sync place coupon. $e")
            throw e
        }

        if (!wrapper.isSuccess())
            throw CouponApiException(wrapper.code, wrapper.message)
        val result = wrapper.result.data
            ?: throw CouponApiException("-1", "Cannot find data.")

        // The mapper is created once for this call and reused for every item.
        return result.map(authenticated.createMapper()::map)
    }

    private fun Authenticated.createMapper() = PlaceCouponMapper(idNo)
}
