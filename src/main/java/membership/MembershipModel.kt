/*
 * Defines the Room entity for the membership table. Each row combines the barcode columns of
 * MembershipBasicModel with the point and grade columns of MembershipComplexModel, and adds
 * partner code and partner type code. membership_seq is the primary key, and that same sequence,
 * as a string, is also returned as the DiffableItem key.
 */
package membership

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.pririnor.payapp.common.support.diff.DiffableItem
import com.pririnor.payapp.feature.membership.core.data.model.MembershipStatus

/**
 * The composite index leads with user_key, so queries that filter by user alone, or by user and
 * sequence, can use it.
 */
@Entity(
    tableName = "membership",
    indices = [Index(value = ["user_key", "membership_seq"])]
)
data class MembershipModel(
    @PrimaryKey
    @ColumnInfo(name = "membership_seq")
    val membershipSeq: Long,
    @ColumnInfo(name = "partner_id")
    val partnerId: String,
    @ColumnInfo(name = "partner_code")
    val partnerCode: String,
    @ColumnInfo(name = "partner_type_code")
    val partnerTypeCode: String,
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
    val status: MembershipStatus
): DiffableItem<MembershipModel> {
    override val key: String
        get() = membershipSeq.toString()

    override fun isSameItem(other: MembershipModel): Boolean {
        return super.isSameItem(other)
    }
}
