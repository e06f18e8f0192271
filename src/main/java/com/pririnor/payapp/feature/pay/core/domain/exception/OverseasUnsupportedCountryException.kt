/*
 * A RuntimeException with no fields or message, so its type alone identifies the case.
 */
package com.pririnor.payapp.feature.pay.core.domain.exception

class OverseasUnsupportedCountryException : RuntimeException()
