/*
 * Binds three wear interfaces to their implementation classes in the application-wide Hilt
 * component. Each binding is singleton-scoped, so all injection points share one instance per
 * interface. The class carries the experimental coroutines opt-in marker, so code referencing it
 * must opt in too.
 */
package app.wear.di

import com.pririnor.payapp.core.wear.data.WearApiImpl
import com.pririnor.payapp.core.wear.data.WearAuthApiImpl
import com.pririnor.payapp.core.wear.data.WearEventApiImpl
import com.pririnor.payapp.core.wear.domain.WearAuthApi
import com.pririnor.payapp.core.wear.domain.WearClient
import com.pririnor.payapp.core.wear.domain.WearEventApi
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@Module
@InstallIn(SingletonComponent::class)
abstract class WearModule {

    @Binds
    @Singleton
    internal abstract fun provideWearAuthApi(
        payAuthApi: WearAuthApiImpl
    ): WearAuthApi

    /**
     * WearClient is satisfied by WearApiImpl, whose name does not match the interface it provides.
     */
    @Binds
    @Singleton
    abstract fun provideWearApi(
        wearApi: WearApiImpl
    ): WearClient

    @Binds
    @Singleton
    abstract fun provideWearEventApi(
        wearEventApi: WearEventApiImpl
    ): WearEventApi

}
