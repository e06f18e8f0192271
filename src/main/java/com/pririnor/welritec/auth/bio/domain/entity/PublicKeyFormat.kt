package com.pririnor.welritec.auth.bio.domain.entity

/**
 * Encoding of the public key handed out by the integrity check.
 */
enum class PublicKeyFormat {
    Base64UrlEncoded,
    Base64Encoded,
}
