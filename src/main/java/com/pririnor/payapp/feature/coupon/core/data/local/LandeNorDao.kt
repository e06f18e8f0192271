/*
 * Declares Room access to the landeNor table, whose rows are keyed by user_key: bulk insert,
 * marking rows read, deletion, a row list and unread counts. The unread counts are returned as
 * Flows that re-query after writes.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.coupon.model.LandeNorModel
import kotlinx.coroutines.flow.Flow

@Dao
interface LandeNorDao {
  /**
   * Rows that clash on a unique key are skipped, so inserting an existing row again keeps its
   * current read value.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  public fun insertNotifications(notifications: List<LandeNorModel>)

  /**
   * Returns how many of the user's rows the UPDATE matched, which includes rows that were already
   * read.
   */
  @Query("UPDATE landeNor SET read = 1 WHERE user_key = :userKey")
  public fun markAllRead(userKey: String): Int

  /**
   * The Flow emits again on any write to landeNor, even for other users or types.
   */
  @Query("SELECT COUNT(*) FROM landeNor WHERE user_key = :userKey AND read = 0 AND coupon_type = :couponType")
  public fun observeUnreadCountByType(userKey: String, couponType: Int): Flow<Int>

  @Query("SELECT coupon_type, coupon_id, type, read, user_key from landeNor WHERE user_key = :userKey")
  public fun getNotifications(userKey: String): List<LandeNorModel>

  @Query("SELECT COUNT(*) FROM landeNor WHERE user_key = :userKey AND read = 0")
  public fun observeUnreadCount(userKey: String): Flow<Int>

  @Query("UPDATE landeNor SET read = 1 WHERE user_key = :userKey AND coupon_type = :couponType")
  public fun markReadByType(userKey: String, couponType: Int): Int

  @Query("DELETE FROM landeNor WHERE user_key = :userKey")
  public fun deleteByUser(userKey: String): Int
}
