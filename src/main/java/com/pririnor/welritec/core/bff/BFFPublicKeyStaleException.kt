/*
 * Signals a stale BFF public key, carrying its auth version and key.
 */
package com.pririnor.welritec.core.bff

internal class BFFPublicKeyStaleException(
    val authVersion: String,
    val authKey: String
) : BFFException("BFF public key is stale")
