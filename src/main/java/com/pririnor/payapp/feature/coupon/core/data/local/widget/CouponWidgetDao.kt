/*
 * Reads, deletes and upserts coupon_widget rows. All queries here except the plain id lookup also
 * filter on user_key, so those calls only touch rows of the given user.
 */
package com.pririnor.payapp.feature.coupon.core.data.local.widget

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface CouponWidgetDao {

    /**
     * Ignores user_key, which lets callers find out who owns a widget id.
     */
    @Query("SELECT * from coupon_widget WHERE app_widget_id = :appWidgetId")
    fun getCardByAppWidgetId(appWidgetId: Int): CouponAppWidgetIdModel?

    @Transaction
    @Query("SELECT * from coupon_widget WHERE user_key = :userKey AND app_widget_id = :appWidgetId")
    fun findByUserKeyAndAppWidgetId(userKey: String, appWidgetId: Int): CouponAndAppWidgetIdModel?

    @Query("DELETE from coupon_widget WHERE user_key = :userKey AND app_widget_id = :appWidgetId")
    fun deleteByUserKeyAndAppWidgetId(userKey: String, appWidgetId: Int)

    /**
     * A row with the same app_widget_id is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCard(card: CouponAppWidgetIdModel)

}
