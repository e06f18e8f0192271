/*
 * One person's share within a requested entry, with a host flag.
 */
package velsatro

data class VelsaTroRequestedParticipant(
    val displayName: String,
    val amount: Long,
    val profileImageUrl: String,
    val phoneNo: String,
    val isHost: Boolean
)
