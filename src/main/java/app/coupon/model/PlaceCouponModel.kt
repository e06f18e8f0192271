/*
 * Stores one downloaded place coupon per row in the Room table placeCoupon, and also serves as a
 * list item that diff support can compare. Each row is keyed by couponSeq. String lists are kept
 * in a single column each through StringListConverter. Rows are indexed by user_key so that
 * lookups by user can use the index.
 */
package app.coupon.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.storage.db.StringListConverter
import com.pririnor.payapp.common.support.diff.DiffableItem

/**
 * Changing tableName, the index or any ColumnInfo name changes the schema Room checks, so existing
 * databases would then need a migration.
 */
@Entity(tableName = "placeCoupon", indices = [Index(value = ["user_key"])])
@TypeConverters(StringListConverter::class)
data class PlaceCouponModel(
    @PrimaryKey
    @ColumnInfo(name = "coupon_seq")
    val couponSeq: Long,
    @ColumnInfo(name = "coupon_type")
    val couponType: String,
    @ColumnInfo(name = "coupon_use_type")
    val couponUseType: String,
    @ColumnInfo(name = "discount_value")
    val discountValue: Long?,
    @ColumnInfo(name = "gift_options")
    val giftOptions: List<String>,
    @ColumnInfo(name = "product_image_url")
    val productImageUrl: String?,
    @ColumnInfo(name = "has_expiration_data_time")
    val hasExpirationDateTime: Boolean,
    @ColumnInfo(name = "place_seq")
    val placeSeq: Long,
    @ColumnInfo(name = "place_id")
    val placeId: String?,
    @ColumnInfo(name = "user_coupon_seq")
    val userCouponSeq: Long,
    @ColumnInfo(name = "user_coupon_code")
    val userCouponCode: String,
    @ColumnInfo(name = "user_coupon_status")
    val userCouponStatus: String,
    @ColumnInfo(name = "user_coupon_usable")
    val userCouponUsable: Boolean,
    @ColumnInfo(name = "business_name")
    val businessName: String,
    @ColumnInfo(name = "business_place_url")
    val businessPlaceUrl: String,
    @ColumnInfo(name = "business_place_map_url")
    val businessPlaceMapUrl: String,
    @ColumnInfo(name = "business_latitude")
    val businessLatitude: Double,
    @ColumnInfo(name = "business_longitude")
    val businessLongitude: Double,
    @ColumnInfo(name = "downloaded_date_time")
    val couponDownloadedDateTime: Long,
    @ColumnInfo(name = "start_date_time")
    val couponStartDateTime: Long,
    @ColumnInfo(name = "end_date_time")
    val couponEndDateTime: Long,
    @ColumnInfo(name = "deleted_date_time")
    val couponDeletedDateTime: Long?,
    @ColumnInfo(name = "display_benefit")
    val displayBenefit: String,
    @ColumnInfo(name = "display_abbr_use_condition")
    val displayAbbrUseCondition: String,
    @ColumnInfo(name = "display_use_conditions")
    val displayUseConditions: List<String>,
    @ColumnInfo(name = "detail_landing_url")
    val detailLandingUrl: String,
    @ColumnInfo(name = "usable_landing_url")
    val usableLandingUrl: String?,
    @ColumnInfo(name = "newly_added")
    val newlyAdded: Boolean,
    @ColumnInfo(name = "user_key")
    val userKey: String,
) : DiffableItem<PlaceCouponModel> {

    // The diff key is built from couponSeq, so couponSeq 42 gives key "42", and two models sharing
    // it count as the same entry.
    override val key get() = couponSeq.toString()

    // Hands the check to the DiffableItem default and adds no comparison of its own.
    override fun isSameItem(other: PlaceCouponModel) = super.isSameItem(other)

}
