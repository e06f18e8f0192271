/*
 * A fixed PayApiException whose API name and result code make isSignatureEmpty true.
 */
package com.pririnor.payapp.feature.pay.core.domain.exception

class SignatureEmptyException : PayApiException(
    apiName = "getAllNPayCreditCard",
    gwCode = "",
    gwMessage = "",
    resultCode = "AppResultCodeSignatureIsEmpty",
    resultMessage = "",
)
