package com.pririnor.welritec.auth.bio.domain.exception

/**
 * Signing with the device's biometric key failed, e.g. because the key is gone.
 */
class BioSignatureException(message: String) : RuntimeException(message)
