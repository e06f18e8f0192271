package membership

import androidx.room.Embedded
import androidx.room.Relation
import com.pririnor.payapp.common.support.ItemDiff

data class MembershipAndPartnerModel(
    @Embedded
    val membership: MembershipModel,

    @Relation(
        parentColumn = "partner_id",
        entityColumn = "id",
    )
    val partner: PartnerModel?,
) : ItemDiff.DiffableItem<MembershipAndPartnerModel> {

    /**
     * With no partner, the template writes the literal "null" as the suffix.
     */
    override val itemId: String
        get() = "${membership.idText}_${partner?.itemId}"
}
