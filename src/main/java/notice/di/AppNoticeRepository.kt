package notice.di

/** The app notices the user has seen, hidden or implicitly denied. */
interface AppNoticeRepository {
    suspend fun existAppNotice(noticeId: String, nowTime: Long): Boolean
    suspend fun deleteDeniedImplicitlyAppNotices()
    suspend fun deleteExpiredHiddenAppNotices(nowTime: Long)
    suspend fun insertAppNotice(noticeId: String, userViewedTime: Long, hideUntilTime: Long, isDeniedImplicitlyByUser: Boolean)
}
