/*
 * Narrows a nullable receiver to T; requireNotNull throws IllegalArgumentException when the
 * receiver is null.
 */
package com.pririnor.payapp.feature.membership.core.data

internal fun <T> T?.requireValue(): T =
    requireNotNull(value = this)
