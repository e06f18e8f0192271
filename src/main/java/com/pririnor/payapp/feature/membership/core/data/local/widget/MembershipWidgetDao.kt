/*
 * Room queries that link home-screen widget ids to membership rows in membership_widget, either
 * per user or across users.
 */
package com.pririnor.payapp.feature.membership.core.data.local.widget

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import membership.MembershipAndAppWidgetIdModel
import membership.MembershipAppWidgetIdModel

/**
 * Both deletes and lookups with a user key touch only that user's rows. findByAppWidgetId ignores
 * the user key.
 */
@Dao
interface MembershipWidgetDao {

    /**
     * Runs in a transaction so the row and whatever Room loads with it for the combined model are
     * read together.
     */
    @Transaction
    @Query("SELECT * from membership_widget WHERE user_key = :userKey AND app_widget_id = :appWidgetId")
    fun findByUserKeyAndAppWidgetId(userKey: String, appWidgetId: Int): MembershipAndAppWidgetIdModel?

    @Query("SELECT * from membership_widget WHERE app_widget_id = :appWidgetId")
    fun findByAppWidgetId(appWidgetId: Int): MembershipAppWidgetIdModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(card: MembershipAppWidgetIdModel)

    /**
     * Matching on the user key too means another user's row for the same widget id is kept.
     */
    @Query("DELETE from membership_widget WHERE user_key = :userKey AND  app_widget_id = :appWidgetId")
    fun deleteByUserKeyAndAppWidgetId(userKey: String, appWidgetId: Int)
}
