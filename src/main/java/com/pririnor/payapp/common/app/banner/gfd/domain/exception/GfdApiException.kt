/*
 * Unchecked, open exception whose result message doubles as its message.
 */
package com.pririnor.payapp.common.app.banner.gfd.domain.exception

open class GfdApiException (
    val resultMessage: String
) : RuntimeException(resultMessage)
