/*
 * Holds the latest location lookup result together with the location-terms agreement state and a
 * service-provision link, and derives from both whether location-based access is allowed.
 * Instances are immutable: withLocationResult and withAgreement each return an updated copy, so
 * callers must keep the returned value.
 */
package com.pririnor.payapp.common.app.location

import com.pririnor.payapp.common.app.location.support.LocationResult
import com.pririnor.payapp.common.app.location.support.LocationTermsAgreementState
import app.agreement.Agreement

data class LocationAccessStatus(
    val locationResult: LocationResult,
    val termsAgreement: LocationTermsAgreementState,
    val locationBasedServiceProvisionLink: String = ""
) {
    companion object {
        /**
         * Starting state, with both parts at their initial values, which isAccessible treats as
         * allowed.
         */
        val DEFAULT = LocationAccessStatus(
            LocationResult.Initial,
            LocationTermsAgreementState.INIT,
            ""
        )
    }

    /**
     * True only when neither part has reached a failed or refused state. For example, Located with
     * AGREED is true, Initial with INIT is true, but Located with NOT_AGREED or ERROR is false.
     */
    val isAccessible: Boolean get() {
        val isLocationValid = (locationResult is LocationResult.Located ||
                locationResult is LocationResult.Initial)

        val isAgreementValid = (termsAgreement == LocationTermsAgreementState.AGREED ||
                termsAgreement == LocationTermsAgreementState.INIT)

        return isLocationValid && isAgreementValid
    }

    fun withLocationResult(locationResult: LocationResult): LocationAccessStatus {
        return copy(
            locationResult = locationResult,
        )
    }

    fun withAgreement(agreement: Agreement): LocationAccessStatus {
        val newTermsAgreementState = when {
            // This is an identity comparison, so only the very instance returned by
            // Agreement.error() maps to ERROR. An equal but distinct object falls through to the
            // completed check.
            agreement === Agreement.error() -> {
                LocationTermsAgreementState.ERROR
            }
            agreement.completed -> {
                LocationTermsAgreementState.AGREED
            }
            else -> {
                LocationTermsAgreementState.NOT_AGREED
            }
        }

        // An empty incoming link keeps the previously stored one, so an agreement without a link
        // never clears it.
        val newLocationBasedServiceProvisionLink = agreement.link
            .ifEmpty { locationBasedServiceProvisionLink }

        return copy(
            termsAgreement = newTermsAgreementState,
            locationBasedServiceProvisionLink = newLocationBasedServiceProvisionLink,
        )
    }
}
