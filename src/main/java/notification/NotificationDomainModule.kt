/*
 * Supplies NotificationRepository in the singleton graph. It looks up NotificationComponent on
 * DataLayerManager's userComponent and returns that entry point's NotificationRepositoryImpl.
 */
package notification

import com.pririnor.payapp.common.app.notification.dashboard.domain.NotificationRepository
import datalayer.DataLayerManager

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
internal object NotificationDomainModule {
    @dagger.Provides
    fun provideNotificationUseCase(
        dataLayerManager: DataLayerManager,
    ): NotificationRepository {
        // The method has no scope annotation, so userComponent is read again on each provision.
        return dataLayerManager.userComponent
            .let {
                dagger.hilt.EntryPoints.get(it, NotificationComponent::class.java)
            }.notificationRepository()
    }
}
