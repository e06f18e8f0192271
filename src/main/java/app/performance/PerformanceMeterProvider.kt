/*
 * Hilt module that binds DefaultPerformanceMeter as the PerformanceMeter in the singleton
 * component, so every injection of the interface gets one shared instance.
 */
package app.performance

import com.pririnor.payapp.common.performance.DefaultPerformanceMeter
import com.pririnor.payapp.common.performance.PerformanceMeter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class PerformanceMeterProvider {

    @Binds
    @Singleton
    abstract fun providePerformanceMeter(
        performanceMeterImpl: DefaultPerformanceMeter
    ): PerformanceMeter
}
