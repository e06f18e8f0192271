package notification

import app.component.ComponentDefinition
import com.pririnor.payapp.common.app.notification.dashboard.data.NotificationRemoteDataSource
import com.pririnor.payapp.common.app.notification.dashboard.data.UnreadCountSource
import dispatcher.di.DefaultDispatcher
import app.component.PayAppComponent

@dk0.h_2
@fk0.e_2(PayAppComponent::class)
internal abstract class NotificationDataModule {
    /**
     * Consumers reach NotificationRemoteDataSource only through the UnreadCountSource type with
     * these annotations.
     */
    @ComponentDefinition
    @dk0.a_2
    @DefaultDispatcher
    abstract fun bindNotificationDataSource(notificationRemoteDataSource: NotificationRemoteDataSource): UnreadCountSource
}
