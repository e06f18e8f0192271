package notice.di

import com.pririnor.payapp.common.app.engage.notice.data.local.AppNoticeModel

/** Storage of the app notices the user has seen, hidden or implicitly denied. */
interface NoticeDataSource {
    suspend fun existAppNotice(noticeId: String, nowTime: Long): Boolean
    suspend fun deleteDeniedImplicitlyAppNotices()
    suspend fun deleteExpiredHiddenAppNotices(nowTime: Long)
    suspend fun insertAppNotice(appNotice: AppNoticeModel)
}
