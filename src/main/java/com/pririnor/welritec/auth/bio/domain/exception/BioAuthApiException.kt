package com.pririnor.welritec.auth.bio.domain.exception

/**
 * The biometrics API answered with a code other than success.
 */
class BioAuthApiException(
    val code: String,
    override val message: String,
) : RuntimeException("[$code] $message")
