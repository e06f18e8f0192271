/*
 * One requested entry: key, total, D-day label, expiry string, participants and two flags.
 */
package velsatro

data class VelsaTroRequestedInfo(
    val remitKey: Long,
    val totalAmount: Long,
    val dDayString: String,
    val expiredDate: String,
    val participants: List<VelsaTroRequestedParticipant>,
    val isManyParticipants: Boolean,
    val isExpired: Boolean
)
