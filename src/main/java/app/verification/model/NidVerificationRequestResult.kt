package app.verification.model

data class NidVerificationRequestResult(
    val txId: String?,
    val message: String?
) {
    val readTxId: String? get() = txId
    val readMessage: String? get() = message

    /**
     * A null txId or message prints as the text "null".
     */
    override fun toString(): String = "NidVerificationRequestResult(txId=$txId, message=$message)"
}
