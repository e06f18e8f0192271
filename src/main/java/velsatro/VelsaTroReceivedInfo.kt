/*
 * Holds one received remittance's sender, link and amount data.
 */
package velsatro

/**
 * Nothing ties displayAmount to amount; callers must keep them consistent.
 */
data class VelsaTroReceivedInfo(
    val remitId: String,
    val sequenceId: Long,
    val amount: Long,
    val senderName: String,
    val senderMessage: String,
    val profileImageUrl: String,
    val receiveUrl: String,
    val displayAmount: String,
)
