package app.coupon.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.pririnor.payapp.common.support.diff.DiffableItem

/**
 * user_key leads the index, so queries filtered by user alone can use it.
 */
@Entity(
    tableName = "giftCard",
    indices = [Index(value = ["user_key", "gift_seq"])]
)
/**
 * gift_seq alone is the primary key, so a gift_seq is unique across all users, not per user.
 */
class GiftCard(
    @ColumnInfo(name = "gift_seq") @PrimaryKey val giftSeq: Long,
    @ColumnInfo(name = "user_key") val userKey: String,
    @ColumnInfo(name = "item_id") val itemId: String,
    @ColumnInfo(name = "price") val price: Long, // 상품가격 (기프트 카드 금액)
    @ColumnInfo(name = "thumbnail_url") val thumbnailUrl: String,
    @ColumnInfo(name = "logo_url") val logoUrl: String?,
    @ColumnInfo(name = "plate_url") val plateUrl: String?,
    @ColumnInfo(name = "squarePlateResUrl") val squarePlateResUrl: String?,
    @ColumnInfo(name = "item_label_color_code") val itemLabelColorCode: String?,
    @ColumnInfo(name = "item_price_color_code") val itemPriceColorCode: String?,
    @ColumnInfo(name = "status") val status: String, // Fixme 타입 정의
    @ColumnInfo(name = "sender_id") val senderId: String, // 선물 보낸 사람의 id
    @ColumnInfo(name = "sender_name") val senderName: String, // 선물 보낸 사람의 이름
    @ColumnInfo(name = "sender_nickname") val senderNickname: String, // 선물 보낸 사람의 닉네임
    @ColumnInfo(name = "send_message") val sendMessage: String, // 선물을 보낸 사람이 남긴 메시지
    @ColumnInfo(name = "sent_date_time") val sentDateTime: Long, // 선물을 보낸 날짜
    @ColumnInfo(name = "last_update_date_time") val lastUpdateDateTime: Long, // 최종 수정 날짜
    @ColumnInfo(name = "acceptance_deadline_date_time") val acceptanceDeadlineDateTime: Long, // 수락 기한
) : DiffableItem<GiftCard> {

    /**
     * Uses the same value as the table's primary key, so the diff identity matches the stored row
     * identity.
     */
    override val key: String get() {
        return giftSeq.toString()
    }
}
