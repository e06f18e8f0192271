/*
 * Writes a coupon gift info model into the giftInfo table through Room, binding four fields by
 * position; INSERT OR REPLACE overwrites a row whose key already exists instead of failing.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.coupon.model.CouponGiftInfoModel

class GiftInfoInsertionAdapter : EntityInsertAdapter<CouponGiftInfoModel>() {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `giftInfo` (`id`,`product_order_no`,`sender_name`,`message`) VALUES (?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: CouponGiftInfoModel
    ) {
        // Bind positions follow the column list: id, product_order_no, sender_name.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.productOrderNo)
        statement.bindText(3, entity.senderName)
        val messageBody = entity.message
        // The gift message is optional, so a null message is bound as SQL NULL in the fourth
        // placeholder.
        if (messageBody == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, messageBody)
        }
    }
}
