/*
 * Room entity for per-coupon entries, each with a type and a read flag, tied to a user through
 * user_key. A row is identified by coupon type, coupon id and type together, and the diff key
 * joins the same three values.
 */
package app.coupon.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.pririnor.payapp.common.support.diff.DiffableItem

@Entity(
        tableName = "landeNor",
        primaryKeys = ["coupon_type", "coupon_id", "type"],
        indices = [Index(value = ["user_key"])]
)
data class LandeNorModel(

        @ColumnInfo(name = "coupon_type")
        val couponType: Int,                   //쿠폰 종류

        @ColumnInfo(name = "coupon_id")
        val couponId: String,                  //쿠폰 id

        @ColumnInfo(name = "type")
        val type: Int,                         //알림 종류

        @ColumnInfo(name = "read")
        val read: Boolean,                     //읽음 여부

        @ColumnInfo(name = "user_key")
        val userKey: String,                   //사용자 키

) : DiffableItem<LandeNorModel> {

    companion object {

        // 알림 종류(type) 값
        const val TYPE_0 = 0
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
    }

    override fun isSameItem(other: LandeNorModel): Boolean {
        return super.isSameItem(other)
    }

    override val key: String
        get() {
            // For couponType 1, couponId "A7" and type 2, the key is "1-A7-2", which mirrors the
            // composite primary key.
            return "$couponType-$couponId-$type"
        }
}
