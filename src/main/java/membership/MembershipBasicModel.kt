/*
 * Holds the barcode, ordering and status columns of a membership row as a Room result class. It
 * has no @Entity, and every column name matches one in the membership table of MembershipModel, so
 * queries on that table can fill it.
 */
package membership

import androidx.room.ColumnInfo

import com.pririnor.payapp.common.support.diff.DiffableItem
import com.pririnor.payapp.feature.membership.core.data.model.MembershipStatus

data class MembershipBasicModel(
    @ColumnInfo(name = "partner_id")
    val partnerId: String,
    @ColumnInfo(name = "barcode_no")
    val barcodeNo: String?,
    @ColumnInfo(name = "barcode_type")
    val barcodeType: String?,
    @ColumnInfo(name = "barcode_format")
    val barcodeFormat: String?,
    @ColumnInfo(name = "registered_date")
    val registeredDate: Long,
    @ColumnInfo(name = "user_order")
    val userOrder: Int,
    @ColumnInfo(name = "promotion_order")
    val promotionOrder: Int,
    @ColumnInfo(name = "user_key")
    val userKey: String,
    @ColumnInfo(name = "membership_seq")
    val membershipSeq: Long?,
    @ColumnInfo(name = "status")
    val status: MembershipStatus
) : DiffableItem<MembershipBasicModel> {
    /**
     * Because membershipSeq is nullable, a null sequence yields the key "null", and every such row
     * shares that key.
     */
    override val key: String
        get() = membershipSeq.toString()

    override fun isSameItem(other: MembershipBasicModel): Boolean {
        return super.isSameItem(other)
    }
}
