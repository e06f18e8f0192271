package notification

import app.apiroute.config.RuntimeScopeMarker
import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.common.app.notification.dashboard.data.NotificationApi
import retrofit2.Retrofit

@dk0.h_2
@fk0.e_2(PayAppComponent::class)
internal object NotificationApiModule {
    @ComponentDefinition
    @dk0.i_2
    fun provideNotificationApi(@RuntimeScopeMarker retrofit: Retrofit): NotificationApi {
        return retrofit.create(NotificationApi::class.java)
    }
}
