/*
 * Holds the point and card grade columns of a membership row, plus its ordering and status, as a
 * Room result class without @Entity. Its column names match those of the membership table in
 * MembershipModel.
 */
package membership

import androidx.room.ColumnInfo

import com.pririnor.payapp.common.support.diff.DiffableItem
import com.pririnor.payapp.feature.membership.core.data.model.MembershipStatus

data class MembershipComplexModel(
    @ColumnInfo(name = "partner_id")
    val partnerId: String,
    @ColumnInfo(name = "user_order")
    val userOrder: Int,
    @ColumnInfo(name = "promotion_order")
    val promotionOrder: Int,
    @ColumnInfo(name = "point")
    val point: String?,
    @ColumnInfo(name = "card_grade")
    val cardGrade: String?,
    @ColumnInfo(name = "card_grade_name")
    val cardGradeName: String?,
    @ColumnInfo(name = "refresh_date")
    val refreshDate: Long,
    @ColumnInfo(name = "user_key")
    val userKey: String,
    @ColumnInfo(name = "status")
    val status: MembershipStatus,
    @ColumnInfo(name = "membership_seq")
    val membershipSeq: Long
) : DiffableItem<MembershipComplexModel> {
    /**
     * membershipSeq is non-null here, so the key is always the sequence's decimal digits; for
     * example, 42 gives "42".
     */
    override val key: String
        get() = membershipSeq.toString()

    override fun isSameItem(other: MembershipComplexModel): Boolean {
        return super.isSameItem(other)
    }
}
