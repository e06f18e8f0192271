/*
 * Room entity for one coupon, keyed by product order number and tied to a user through user_key.
 * It stores order, product, barcode, brand, sender, status and date fields as columns, and the two
 * list columns pass through StringListConverter. Its product_order_no is the parent key that
 * giftInfo rows reference, so removing a coupon row cascades to them.
 */
package app.coupon.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.storage.db.StringListConverter
import com.pririnor.payapp.common.support.diff.DiffableItem

@Entity(
        tableName = "coupon",
        indices = [Index(value = ["user_key"])]
)
/**
 * Room cannot store List<String> fields directly, so this converter handles barcodeNos and
 * barcodeDisplayFormats; without it the Room annotation processor rejects the entity.
 */
@TypeConverters(StringListConverter::class)
data class CouponModel(

        @ColumnInfo(name = "product_order_no")
        @PrimaryKey
        val productOrderNo: String,                 //상품 주문번호

        @ColumnInfo(name = "order_no")
        val orderNo: String,                        //주문번호

        @ColumnInfo(name = "product_order_created_date_time")
        val productOrderCreatedDateTime: Long,      //상품 주문의 구매일

        @ColumnInfo(name = "product_name")
        val productName: String,                    //상품명

        @ColumnInfo(name = "product_option")
        val productOption: String?,                 //상품 옵션

        @ColumnInfo(name = "product_image_url")
        val productImageUrl: String?,

        @ColumnInfo(name = "barcode_nos")
        val barcodeNos: List<String>,               //바코드 넘버

        @ColumnInfo(name = "barcode_display_formats")
        val barcodeDisplayFormats: List<String>,                 //바코드 출력 포맷

        @ColumnInfo(name = "brand_id")
        val brandId: String?,                       //브랜드 ID

        @ColumnInfo(name = "brand_name")
        val brandName: String?,                     //브랜드명

        @ColumnInfo(name = "sender_id")
        val senderId: String?,                      //선물자 ID

        @ColumnInfo(name = "sender_name")
        val senderName: String?,                    //선물자 이름

        @ColumnInfo(name = "status")
        val status: String,                         //기프트상품 상태


        @ColumnInfo(name = "expiry_date")
        val expiryDate: Long,                       //만료 일시

        @ColumnInfo(name = "received_date_time")
        val receivedDateTime: Long,                 //수신 일시

        @ColumnInfo(name = "used_date_time")
        val usedDateTime: Long,                     //사용 일시

        @ColumnInfo(name = "receiving_status")
        val receivingStatus: String,                //수신 상태

        @ColumnInfo(name = "receiving_due_date_time")
        val receivingDueDateTime: Long,             //수신 기한 일시

        @ColumnInfo(name = "adult_auth_status")
        val adultAuthStatus: String,                //성인인증 상태

        @ColumnInfo(name = "player_key")
        val playerKey: String?,

        @ColumnInfo(name = "validity_period_extension_available")
        val validityPeriodExtensionAvailable: Boolean,      //유효기간 연장 가능 여부 (true/false)

        @ColumnInfo(name = "user_key")
        val userKey: String,                        //사용자 키

) : DiffableItem<CouponModel> {

    // Overridden only to call the DiffableItem default, so the behaviour stays that of the
    // interface.
    override fun isSameItem(other: CouponModel): Boolean {
        return super.isSameItem(other)
    }

    // Diff identity uses the same value as the Room primary key, so it is unique among coupon
    // rows.
    override val key: String
        get() {
            return productOrderNo
        }
}
