/*
 * Reads and posts the user's location-terms agreement through LocationTermsApi. Each call throws
 * CouponApiException when the response code is not "00", and otherwise returns the response's
 * result.data.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote

import com.pririnor.payapp.feature.coupon.core.data.LocationTermsApi
import com.pririnor.payapp.feature.coupon.core.data.LocationTermsDataSource
import com.pririnor.payapp.feature.coupon.core.data.remote.model.LocationTermsAgreementDataDto
import com.pririnor.payapp.feature.coupon.core.domain.exception.CouponApiException
import app.component.ComponentDefinition
import javax.inject.Inject

@ComponentDefinition
class LocationTermsRemoteDataSource @Inject constructor(
    private val locationTermsApi: LocationTermsApi,
) : LocationTermsDataSource {
    override suspend fun getLocationTermsAgreement(): LocationTermsAgreementDataDto {
        val result = locationTermsApi.getLocationTermsAgreement()
        // Any code other than "00" becomes CouponApiException carrying the server's code and
        // message.
        if (result.code != "00") {
            throw CouponApiException(
                failCode = result.code,
                failMessage = result.message,
            )
        }
        return result.result.data
    }

    override suspend fun agreeLocationTerms(): Boolean {
        val result = locationTermsApi.postLocationTermsAgreement()
        if (result.code != "00") {
            throw CouponApiException(
                failCode = result.code,
                failMessage = result.message,
            )
        }
        // Returns the boolean that the server sends back in data, not just a flag for a successful
        // request.
        return result.result.data
    }
}
