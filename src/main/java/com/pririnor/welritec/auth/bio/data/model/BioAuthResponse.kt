package com.pririnor.welritec.auth.bio.data.model

/**
 * Envelope of the biometrics API replies.
 */
interface BioAuthResponse {
    val code: String
    val message: String

    /**
     * Only the exact code "00" counts as success; any other value fails.
     */
    val success: Boolean
        get() = "00" == code

    fun toModel() = BioAuthResultModel(code, message)
}
