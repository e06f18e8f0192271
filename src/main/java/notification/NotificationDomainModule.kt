package notification

import com.pririnor.payapp.common.app.notification.dashboard.domain.NotificationRepository
import datalayer.DataLayerManager

@dk0.h_2
@fk0.e_2(uk0.a_2::class)
internal object NotificationDomainModule {
    /**
     * The component is looked up on every call, and the concrete implementation is exposed only as
     * NotificationRepository.
     */
    @dk0.i_2
    fun provideNotificationUseCase(
        dataLayerManager: DataLayerManager,
    ): NotificationRepository {
        return dataLayerManager.getComponent()
            .let {
                fk0.c_2.a(it, NotificationComponent::class.java)
            }.notificationRepository()
    }
}
