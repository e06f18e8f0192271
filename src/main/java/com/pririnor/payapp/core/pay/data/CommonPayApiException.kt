/*
 * Unchecked exception carrying a server fail code and message, both included in its text.
 */
package com.pririnor.payapp.core.pay.data

internal class CommonPayApiException(
    val failCode: String,
    val failMessage: String
) : RuntimeException("failCode = $failCode, failMessage = $failMessage")
