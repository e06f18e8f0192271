/*
 * Room query result that pairs a stored widget row with its membership and partner, joined on
 * membership_seq; the membership side is nullable for rows that match no membership.
 */
package membership

import androidx.room.Embedded
import androidx.room.Relation

data class MembershipAndAppWidgetIdModel(
    @Embedded
    val membershipAppWidgetIdModel: MembershipAppWidgetIdModel,

    @Relation(
        entity = MembershipModel::class,
        parentColumn = "membership_seq",
        entityColumn = "membership_seq",
    )
    val membershipAndPartnerModel: MembershipAndPartnerModel?,
)
