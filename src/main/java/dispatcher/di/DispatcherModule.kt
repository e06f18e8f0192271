/*
 * Hilt module that binds AppDispatcherProvider as the DispatcherProvider implementation with
 * singleton scope, so every request for DispatcherProvider in that component gets one shared
 * instance.
 */
package dispatcher.di

import app.di.factory.AppDispatcherProvider
import app.di.factory.DispatcherProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DispatcherModule {
    @Binds
    @Singleton
    abstract fun provideDispatcherProvider(dispatcherProviderImpl: AppDispatcherProvider): DispatcherProvider
}
