/*
 * Creates the NotiApi Retrofit service inside PayAppComponent from the Retrofit instance marked
 * RuntimeScopeMarker, so notification calls share that client's setup.
 */
package app.noti.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.noti.data.NotiApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import retrofit2.Retrofit

@Module
@InstallIn(PayAppComponent::class)
object NotiApiModule {
    @Provides
    @ComponentDefinition
    fun provideNotiApiService(
        @app.apiroute.config.RuntimeScopeMarker retrofit: Retrofit,
    ): NotiApi = retrofit.create(NotiApi::class.java)
}
