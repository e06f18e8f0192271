/*
 * Room query result that joins a membership to its partner where partner_id equals the partner's
 * id; the partner may be null.
 */
package membership

import androidx.room.Embedded
import androidx.room.Relation
import com.pririnor.payapp.common.support.diff.DiffableItem

data class MembershipAndPartnerModel(
    @Embedded
    val membership: MembershipModel,

    @Relation(
        parentColumn = "partner_id",
        entityColumn = "id",
    )
    val partner: PartnerModel?,
) : DiffableItem<MembershipAndPartnerModel> {

    /**
     * Joins both keys with an underscore, so membership key "m1" with no partner gives "m1_null".
     */
    override val key: String
        get() = "${membership.key}_${partner?.key}"
}
