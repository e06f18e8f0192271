/*
 * Room database at schema version 2 whose single entity is AppNoticeModel, exposing its DAO.
 */
package com.pririnor.payapp.common.app.engage.notice.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [AppNoticeModel::class], version = 2)
internal abstract class AppNoticeDatabase: RoomDatabase(){

    abstract fun appNoticeDao(): AppNoticeDao
}
