package notification

import app.component.PayAppComponent
import com.pririnor.payapp.common.app.notification.dashboard.data.NotificationRepositoryImpl

/**
 * Accessor that NotificationDomainModule uses to reach the repository on the component from
 * DataLayerManager.
 */
@fk0.b_2
@fk0.e_2(PayAppComponent::class)
internal interface NotificationComponent {
    fun notificationRepository(): NotificationRepositoryImpl
}
