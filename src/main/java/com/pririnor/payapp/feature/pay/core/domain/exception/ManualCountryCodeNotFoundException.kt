/*
 * A RuntimeException that carries only a partner string, with no message or cause.
 */
package com.pririnor.payapp.feature.pay.core.domain.exception

class ManualCountryCodeNotFoundException(val partner: String) : RuntimeException()
