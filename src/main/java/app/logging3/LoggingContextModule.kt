/*
 * Binds IdSource to DefaultIdSource as a singleton, so every IdSource injection, including the one
 * LoggingModule uses, receives the same instance.
 */
package app.logging3

import app.logging2.DefaultIdSource
import app.logging2.IdSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class LoggingContextModule {

    @Binds
    @Singleton
    abstract fun bindLoggingContext(
        loggingContextImpl: DefaultIdSource
    ): IdSource
}
