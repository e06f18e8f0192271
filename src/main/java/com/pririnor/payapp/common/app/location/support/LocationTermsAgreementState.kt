package com.pririnor.payapp.common.app.location.support

/**
 * Whether the user agreed to the location-based-service terms; INIT until the answer is known.
 */
enum class LocationTermsAgreementState {
    INIT,
    AGREED,
    NOT_AGREED,
    ERROR,
}
