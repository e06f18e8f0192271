/*
 * Singleton-scoped Hilt binding that supplies Clocks.TimeSource wherever Clocks.Clock is injected,
 * sharing one instance across the singleton component.
 */
package time.source

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import time.clock.Clocks

@Module
@InstallIn(SingletonComponent::class)
abstract class TimeSourceModule {
    @Binds
    @Singleton
    abstract fun bindClock(timeSource: Clocks.TimeSource): Clocks.Clock
}
