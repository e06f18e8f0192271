/*
 * Turns the location terms DTO into an Agreement. Its completed flag is the DTO's agreed state,
 * and its link is the provision link.
 */
package app.coupon.mapper2

import app.agreement.Agreement
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.data.remote.model.LocationTermsAgreementDataDto

object LocationTermsMapper : OneWayMapper<LocationTermsAgreementDataDto, Agreement> {
    override fun map(from: LocationTermsAgreementDataDto): Agreement = Agreement(
        completed = from.isAgreed,
        link = from.locationBasedServiceProvisionLink
    )
}
