/*
 * Declares the Room operations on the couponPendingTask table. Every @Query method filters by
 * user_key, and each Int result is the number of rows changed, so 0 means no row matched.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.coupon.model.CouponPendingTask

@Dao
public interface CouponPendingTaskDao {
  /**
   * A row that clashes on the primary key is overwritten, so adding a task again resets its
   * retry_count and status. The delete adapter shows that key to be product_order_no with type.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public fun insert(task: CouponPendingTask)

  @Query("DELETE FROM couponPendingTask WHERE user_key = :userKey AND product_order_no = :productOrderNo AND type = :type")
  public fun deleteByType(userKey: String, productOrderNo: String, type: Int): Int

  /**
   * Rows are removed by product_order_no and type only, so the entity's user_key does not narrow
   * the delete.
   */
  @Delete()
  public fun deleteTask(task: CouponPendingTask)

  @Query(
      "DELETE FROM couponPendingTask WHERE user_key = :userKey AND product_order_no = :productOrderNo "
  )
  public fun deleteByOrder(userKey: String, productOrderNo: String): Int

  @Query(
      "UPDATE couponPendingTask SET retry_count = :retryCount WHERE user_key = :userKey AND product_order_no = :productOrderNo AND type = :type"
  )
  public fun updateRetryCount(
    userKey: String,
    productOrderNo: String,
    type: Int,
    retryCount: Int
  ): Int

  @Query("SELECT product_order_no, type, retry_count, status, user_key from couponPendingTask WHERE user_key = :userKey AND product_order_no = :productOrderNo")
  public fun getPendingTasks(userKey: String, productOrderNo: String): List<CouponPendingTask>

  @Query("DELETE FROM couponPendingTask WHERE user_key = :userKey")
  public fun deleteByUserKey(userKey: String): Int
}
