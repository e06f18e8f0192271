/*
 * A fixed PayApiException for getAllNPayCreditCard whose result code makes isDeletedNPayCreditCard
 * true.
 */
package com.pririnor.payapp.feature.pay.core.domain.exception

class NoSuchCardElementException : PayApiException(
    apiName = "getAllNPayCreditCard",
    gwCode = "",
    gwMessage = "",
    resultCode = "AppResultCardDeleted",
    resultMessage = "",
)
