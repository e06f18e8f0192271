/*
 * Contract for reading the location-terms agreement data and agreeing to the terms, with a Boolean
 * result.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.data.remote.model.LocationTermsAgreementDataDto

interface LocationTermsDataSource {
    suspend fun getLocationTermsAgreement(): LocationTermsAgreementDataDto
    suspend fun agreeLocationTerms(): Boolean
}
