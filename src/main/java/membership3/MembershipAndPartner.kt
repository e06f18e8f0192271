/*
 * Pairs a Membership with its Partner, which may be null.
 */
package membership3

data class MembershipAndPartner(
    val membership: Membership,
    val partner: Partner?
)
