package com.pririnor.welritec.core.bff

/**
 * A failure of the BFF request encryption: its public key is missing or stale, or the key server
 * answered with an error.
 */
internal open class BFFException(message: String) : Exception(message)
