/*
 * Room entity for the gift details attached to a coupon row. Each row points at a CouponModel
 * through product_order_no and holds the sender name and an optional message. The cascade rule
 * means deleting a coupon row also deletes its gift rows. Diffing identifies a row by its own id,
 * not by the order number.
 */
package app.coupon.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.pririnor.payapp.common.support.diff.DiffableItem

@Entity(
        tableName = "giftInfo",
        foreignKeys = [
            ForeignKey(
                    entity = CouponModel::class,
                    parentColumns = arrayOf("product_order_no"),
                    childColumns = arrayOf("product_order_no"),
                    onDelete = ForeignKey.CASCADE)],
        indices = [Index(value = ["product_order_no"])]
)
data class CouponGiftInfoModel(

        @ColumnInfo(name = "id")
        @PrimaryKey
        val id: String,

        @ColumnInfo(name = "product_order_no")
        val productOrderNo: String,                 //상품 주문번호

        @ColumnInfo(name = "sender_name")
        val senderName: String,                     //선물자 이름

        @ColumnInfo(name = "message")
        val message: String?,                       //선물 메세지

) : DiffableItem<CouponGiftInfoModel> {

    override fun isSameItem(other: CouponGiftInfoModel): Boolean {
        return super.isSameItem(other)
    }

    override val key: String
        get() {
            return id
        }
}
