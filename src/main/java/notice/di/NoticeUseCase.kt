/*
 * Answers the app notice repository by passing every call unchanged to the local notice data
 * source, adding no caching or checks of its own.
 */
package notice.di

import com.pririnor.payapp.common.app.engage.notice.data.local.AppNoticeModel

/** The app notice repository over the local notice store. */
class NoticeUseCase(private val localDataSource: NoticeDataSource) : AppNoticeRepository {
    override suspend fun existAppNotice(noticeId: String, nowTime: Long): Boolean =
        localDataSource.existAppNotice(noticeId, nowTime)

    override suspend fun deleteDeniedImplicitlyAppNotices() = localDataSource.deleteDeniedImplicitlyAppNotices()

    override suspend fun deleteExpiredHiddenAppNotices(nowTime: Long) = localDataSource.deleteExpiredHiddenAppNotices(nowTime)

    /**
     * Builds AppNoticeModel from the four arguments in their own order, so the model's constructor
     * order must match.
     */
    override suspend fun insertAppNotice(noticeId: String, userViewedTime: Long, hideUntilTime: Long, isDeniedImplicitlyByUser: Boolean) =
        localDataSource.insertAppNotice(AppNoticeModel(noticeId, userViewedTime, hideUntilTime, isDeniedImplicitlyByUser))
}
