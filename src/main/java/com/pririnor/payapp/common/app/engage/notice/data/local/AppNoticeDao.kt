/*
 * Room queries over app_notice: a notice counts as present only while its hideUntilTime lies after
 * the given time, and the two deletes prune rows by flag or by expiry.
 */
package com.pririnor.payapp.common.app.engage.notice.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AppNoticeDao {

    @Query("SELECT EXISTS(SELECT 1 FROM app_notice WHERE noticeId = :noticeId AND hideUntilTime > :nowTime)")
    suspend fun existAppNotice(noticeId: String, nowTime: Long): Boolean

    @Query("DELETE FROM app_notice WHERE isDeniedImplicitlyByUser = 1")
    suspend fun deleteDeniedImplicitlyAppNotices()

    @Query("DELETE FROM app_notice WHERE hideUntilTime <= :nowTime")
    suspend fun deleteExpiredHiddenAppNotices(nowTime: Long)

    /**
     * REPLACE overwrites any row with the same noticeId primary key, so inserting an existing
     * notice again updates its times and flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAppNotice(appNotice: AppNoticeModel)
}
