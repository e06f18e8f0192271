/*
 * Provides notice storage to the rest of the app by opening the notice database through the shared
 * DatabaseProvider and passing each NoticeDataSource call straight to its DAO. The DAO comes from
 * an ObjectCache whose builder opens the database with the 1-to-2 migration registered and
 * destructive fallback for other version changes.
 */
package com.pririnor.payapp.common.app.engage.notice.data.local

import com.pririnor.payapp.core.storage.database.DatabaseProvider
import com.pririnor.payapp.core.support.ObjectCache
import notice.di.NoticeDataSource

class AppNoticeLocalDataSource @javax.inject.Inject constructor(
    private val databaseProvider: DatabaseProvider
) : NoticeDataSource {

    private val migration = AddDeniedColumnMigration()

    private val appNoticeDaoCache = ObjectCache {
        databaseProvider.getDatabase(
            databaseName = TABLE_NAME,
            databaseClass = AppNoticeDatabase::class.java
        ) {
            addMigrations(migration)
            // Version changes with no registered migration recreate the tables, which discards
            // every stored notice.
            fallbackToDestructiveMigration()
        }.appNoticeDao()
    }

    override suspend fun existAppNotice(noticeId: String, nowTime: Long): Boolean {
        return getAppNoticeDao().existAppNotice(noticeId, nowTime)
    }

    override suspend fun deleteDeniedImplicitlyAppNotices() {
        getAppNoticeDao().deleteDeniedImplicitlyAppNotices()
    }

    override suspend fun deleteExpiredHiddenAppNotices(nowTime: Long) {
        getAppNoticeDao().deleteExpiredHiddenAppNotices(nowTime)
    }

    override suspend fun insertAppNotice(appNotice: AppNoticeModel) {
        getAppNoticeDao().insertAppNotice(appNotice)
    }

    suspend fun getAppNoticeDao(): AppNoticeDao {
        // Every DAO call in this class goes through here, so all of them share the database that
        // the cache's builder opens.
        return appNoticeDaoCache.get()
    }

    companion object {
        /**
         * This is also passed as the database name to getDatabase(), so changing it opens a different
         * database.
         */
        const val TABLE_NAME = "app_notice"
    }
}
