/*
 * Supplies NotificationApi to the PayAppComponent graph by having the @RuntimeScopeMarker Retrofit
 * instance create an implementation of that interface.
 */
package notification

import app.apiroute.config.RuntimeScopeMarker
import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.common.app.notification.dashboard.data.NotificationApi
import retrofit2.Retrofit

@dagger.Module
@dagger.hilt.InstallIn(PayAppComponent::class)
internal object NotificationApiModule {
    @ComponentDefinition
    @dagger.Provides
    fun provideNotificationApi(@RuntimeScopeMarker retrofit: Retrofit): NotificationApi {
        return retrofit.create(NotificationApi::class.java)
    }
}
