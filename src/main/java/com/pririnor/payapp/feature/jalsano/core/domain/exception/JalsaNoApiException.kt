/*
 * Unchecked, subclassable exception carrying an API result code, a result message and an optional
 * fail code.
 */
package com.pririnor.payapp.feature.jalsano.core.domain.exception

/**
 * The message joins all three with colons, and a null failCode is written as n/a.
 */
internal open class JalsaNoApiException(
    val resultCode: String,
    val resultMessage: String,
    val failCode: String? = null,
) : RuntimeException("$resultCode: $resultMessage: ${failCode ?: "n/a"}")
