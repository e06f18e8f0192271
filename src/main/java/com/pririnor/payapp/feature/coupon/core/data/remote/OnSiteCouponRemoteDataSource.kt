/*
 * Loads on-site coupons for the signed-in user and marks a single coupon as used, both through
 * CouponApi. Loading needs an authenticated session and checks the response code and then the
 * body. It then converts each item with a mapper tied to that session's idNo. Marking a coupon as
 * used checks only the code.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote

import app.component.ComponentDefinition
import app.coupon.mapper2.OnSiteCouponMapper
import app.coupon.model.OnSiteCouponModel
import auth.session2.AuthState
import auth.session2.AuthState.Authenticated
import auth.session2.requireAuthenticated
import com.pririnor.payapp.feature.coupon.core.data.CouponApi
import com.pririnor.payapp.feature.coupon.core.data.OnSiteCouponDataSource
import com.pririnor.payapp.feature.coupon.core.domain.exception.CouponApiException
import javax.inject.Inject

@ComponentDefinition
class OnSiteCouponRemoteDataSource @Inject constructor(
    private val authState: AuthState,
    private val couponApi: CouponApi
) : OnSiteCouponDataSource {

    override suspend fun getOnSiteCoupons(): List<OnSiteCouponModel> {
        // The session is resolved before the request so the mapper can use its idNo.
        val authenticated = authState.requireAuthenticated()
        val wrapper = couponApi.getOnSiteCoupons()

        if (wrapper.code != "00")
            throw CouponApiException(wrapper.code, wrapper.message)
        // This check runs after the code check, so a "00" response with no result still fails,
        // with the local code "-1".
        if (wrapper.result == null) {
            throw CouponApiException("-1", "Empty Body")
        }

        return wrapper.result.map(authenticated.createMapper()::map)
    }

    /**
     * Unlike the fetch, this resolves no session; success returns nothing, and any code other than
     * "00" throws.
     */
    override suspend fun setOnSiteCouponAsUsed(couponNo: String) {
        val wrapper = couponApi.useOnSiteCoupon(couponNo)

        if (wrapper.code != "00")
            throw CouponApiException(wrapper.code, wrapper.message)
    }

    /**
     * A new mapper is built per call, bound to the current session's idNo.
     */
    private fun Authenticated.createMapper() = OnSiteCouponMapper(idNo)
}
