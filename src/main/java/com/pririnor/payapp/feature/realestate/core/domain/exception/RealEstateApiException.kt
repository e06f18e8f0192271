/*
 * Unchecked exception holding a result code and message; the message is also passed to
 * RuntimeException as its text.
 */
package com.pririnor.payapp.feature.realestate.core.domain.exception

open class RealEstateApiException(
    val resultCode: String,
    val resultMessage: String,
) : RuntimeException(resultMessage)
