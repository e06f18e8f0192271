/*
 * Room row binding one home-screen widget id to a coupon, its brand, a list position and the
 * owning user key.
 */
package com.pririnor.payapp.feature.coupon.core.data.local.widget

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "coupon_widget"
)
data class CouponAppWidgetIdModel(
    @PrimaryKey
    @ColumnInfo(name = "app_widget_id")
    val appWidgetId: Int,
    @ColumnInfo(name = "item_index")
    val itemIndex: Int,
    @ColumnInfo(name = "product_order_no")
    val productOrderNo: String,
    @ColumnInfo(name = "brand_id")
    val brandId: String,
    @ColumnInfo(name = "user_key")
    val userKey: String,
)
