/*
 * Unchecked exception carrying a nullable error code and message, both defaulted.
 */
package com.pririnor.welritec.payments.mpm.data.exception

class AlipayClientException(
    val errorCode: String? = "",
    val errorMessage: String? = ""
) : RuntimeException()
