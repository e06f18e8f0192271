/*
 * Supplies CommonPayApi in PayAppComponent by having the injected Retrofit instance generate its
 * implementation.
 */
package app.pay.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.core.pay.data.CommonPayApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import retrofit2.Retrofit

@Module
@InstallIn(PayAppComponent::class)
internal object PayApiModule {

    /**
     * Endpoints resolve against the injected Retrofit's base URL.
     */
    @ComponentDefinition
    @Provides
    fun providePayApi(retrofit: Retrofit): CommonPayApi = retrofit.create(CommonPayApi::class.java)
}
