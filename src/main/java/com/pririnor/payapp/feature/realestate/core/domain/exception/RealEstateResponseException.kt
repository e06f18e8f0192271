/*
 * Subtype that always sets the result code to "-1" and keeps only the caller's message.
 */
package com.pririnor.payapp.feature.realestate.core.domain.exception

open class RealEstateResponseException(message: String) : RealEstateApiException(
    resultCode = "-1",
    resultMessage = message,
)
