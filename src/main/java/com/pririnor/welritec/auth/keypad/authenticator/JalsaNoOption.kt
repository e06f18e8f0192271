/*
 * Serializable options holding an optional session key, a skip-check flag, and optional callbacks
 * that read and write cookies.
 */
package com.pririnor.welritec.auth.keypad.authenticator

import java.io.Serializable

data class JalsaNoOption(
    val sessionKey: String? = null,
    val skipCheckSessionKeyAfterAuth: Boolean = false,
    val onGetCookieValue: ((key: String) -> String?)? = null,
    val onSetCookieValue: ((key: String, value: String) -> Unit)? = null
): Serializable
