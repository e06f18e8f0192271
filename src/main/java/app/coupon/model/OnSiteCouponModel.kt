/*
 * Defines the Room row for an on-site coupon, stored in table onsiteCoupon with couponNo as its
 * primary key. An optional properties object is embedded in the same row, its columns prefixed
 * with prop_. DiffableItem uses that same number as the item key.
 */
package app.coupon.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.pririnor.payapp.common.support.diff.DiffableItem

/**
 * The index on user_key is not unique, so one user can own many coupon rows, and lookups by user
 * can use the index.
 */
@Entity(
    tableName = "onsiteCoupon",
    indices = [Index("user_key")]
)
data class OnSiteCouponModel(
    @ColumnInfo(name = "coupon_no")
    @PrimaryKey
    val couponNo: String,
    @ColumnInfo(name = "pubt_no")
    val pubtNo: String,
    @ColumnInfo(name = "coupon_status")
    val couponStatus: String,
    @ColumnInfo(name = "discount_method_class")
    val discountMethodClass: String,
    @ColumnInfo(name = "discount_value")
    val discountValue: Float,
    @ColumnInfo(name = "discount_amount")
    val discountAmount: Long?,
    @ColumnInfo(name = "discount_basis_amount")
    val discountBasisAmount: Long?,
    @ColumnInfo(name = "validity_period_start_date_time")
    val validityPeriodStartDateTime: Long?,
    @ColumnInfo(name = "validity_period_end_date_time")
    val validityPeriodEndDateTime: Long?,
    @ColumnInfo(name = "last_status_change_date_time")
    val lastStatusChangeDateTime: Long?,
    @ColumnInfo(name = "newly_added")
    val newlyAdded: Boolean,
    @ColumnInfo(name = "user_key")
    val userKey: String,
    @Embedded(prefix = "prop_")
    val properties: OnSiteCouponPropertiesModel?
) : DiffableItem<OnSiteCouponModel> {

    /**
     * Returns couponNo, the primary key, so the diff key and the stored row identity always match.
     */
    override val key: String
        get() = couponNo
}
