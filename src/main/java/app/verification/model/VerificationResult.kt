package app.verification.model

data class VerificationResult(
    val txId: String?,
    val errorMessage: String?
) {
    val readTxId: String? get() = txId
    val readMessage: String? get() = errorMessage

    /**
     * A null txId or errorMessage prints as the text "null".
     */
    override fun toString(): String = "VerificationResult(txId=$txId, errorMessage=$errorMessage)"
}
