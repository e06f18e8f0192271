/*
 * Binds NotificationRemoteDataSource as the UnreadCountSource in PayAppComponent under the
 * @DefaultDispatcher qualifier. Only injection points that request UnreadCountSource with that
 * qualifier receive it. Dagger generates the body of the abstract binding.
 */
package notification

import app.component.ComponentDefinition
import com.pririnor.payapp.common.app.notification.dashboard.data.NotificationRemoteDataSource
import com.pririnor.payapp.common.app.notification.dashboard.data.UnreadCountSource
import dispatcher.di.DefaultDispatcher
import app.component.PayAppComponent

@dagger.Module
@dagger.hilt.InstallIn(PayAppComponent::class)
internal abstract class NotificationDataModule {
    @ComponentDefinition
    @dagger.Binds
    @DefaultDispatcher
    abstract fun bindNotificationDataSource(notificationRemoteDataSource: NotificationRemoteDataSource): UnreadCountSource
}
