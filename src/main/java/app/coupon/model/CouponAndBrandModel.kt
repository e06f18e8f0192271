/*
 * Room query result joining a coupon row with its brand by brand_id and with every pending task
 * sharing its product_order_no.
 */
package app.coupon.model

import androidx.room.Embedded
import androidx.room.Relation
import com.pririnor.payapp.common.support.diff.DiffableItem

data class CouponAndBrandModel(
    @Embedded
    val coupon: CouponModel,
    @Relation(
        parentColumn = "brand_id",
        entityColumn = "id"
    )
    val brand: BrandModel?,
    @Relation(
        parentColumn = "product_order_no",
        entityColumn = "product_order_no"
    )
    val pendingTasks: List<CouponPendingTask>,
) : DiffableItem<CouponAndBrandModel> {
    /**
     * A missing brand makes the key end in "_null", for example "C1_null".
     */
    override val key: String
        get() = coupon.key + "_" + brand?.key
    /**
     * Compares coupon and brand by data-class equality only, so changes in pendingTasks alone
     * don't make two items differ.
     */
    override fun isSameItem(other: CouponAndBrandModel): Boolean = coupon == other.coupon && brand == other.brand
}
