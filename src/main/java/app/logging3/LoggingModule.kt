/*
 * Provides the debug Timber tree and assembles the singleton LogInitializer from the injected
 * trees and IdSource.
 */
package app.logging3

import app.logging2.IdSource
import app.logging2.LogInitializer
import app.logging2.LogInitializerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import timber.log.Timber
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LoggingModule {

    /**
     * Tagged with DebugTreeQualifier so it does not clash with the Nelo-qualified Timber.Tree.
     */
    @Provides
    @Singleton
    @DebugTreeQualifier
    fun provideDebugTree(): Timber.Tree =
        Timber.DebugTree()

    /**
     * The qualifiers on the two tree parameters decide which Timber.Tree fills each one, so
     * neloTree and debugTree reach LogInitializerImpl in that order.
     */
    @Provides
    @Singleton
    fun provideLogger(
        loggingContext: IdSource,
        @NeloTreeQualifier neloTree: Timber.Tree,
        @DebugTreeQualifier debugTree: Timber.Tree
    ): LogInitializer =
        LogInitializerImpl(loggingContext, neloTree, debugTree)
}
