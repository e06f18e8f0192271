package app.verification.model

/**
 * Answer of the trusted-environment check: the transaction id when the server accepted the
 * request, the error otherwise.
 */
data class VerificationResult(
    val txId: String?,
    val errorMessage: String?,
)
