/*
 * Stores pending follow-up work for coupons in Room, one row per order number and task type, each
 * with its own retry count and status.
 */
package app.coupon.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * 후처리성 작업을 위한 Coupon Pending Table.
 */
@Entity(
    tableName = "couponPendingTask",
    primaryKeys = ["product_order_no", "type"],
    foreignKeys = [ForeignKey(
        entity = CouponModel::class,
        parentColumns = arrayOf("product_order_no"),
        childColumns = arrayOf("product_order_no"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["user_key"])]
)
/**
 * Each row must reference an existing coupon's product_order_no, and deleting that coupon also
 * deletes its tasks; user_key has its own index.
 */
data class CouponPendingTask(
    /**
     * product_order_no:Coupon의 productOrderNo 사용
     */
    @ColumnInfo(name = "product_order_no") val productOrderNo: String,
    /**
     * 작업 명칭
     */
    @ColumnInfo(name = "type") val type: Int,
    /**
     * 재처리 카운트
     */
    @ColumnInfo(name = "retry_count") val retryCount: Int,
    /**
     * 재처리 상태
     */
    @ColumnInfo(name = "status") val status: Int,
    @ColumnInfo(name = "user_key") val userKey: String,
)
