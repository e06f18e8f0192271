/*
 * Exposes NotificationRepositoryImpl from PayAppComponent, so code outside that component can
 * obtain it through Hilt's EntryPoints.
 */
package notification

import app.component.PayAppComponent
import com.pririnor.payapp.common.app.notification.dashboard.data.NotificationRepositoryImpl

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(PayAppComponent::class)
internal interface NotificationComponent {
    fun notificationRepository(): NotificationRepositoryImpl
}
