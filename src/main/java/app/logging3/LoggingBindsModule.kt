/*
 * Hilt bindings in the singleton component: DeviceIdProvider is bound to DeviceIdProviderImpl, and
 * the Nelo-qualified Timber.Tree is bound to NeloLogTree, each as one shared instance.
 */
package app.logging3

import app.logging2.NeloLogTree
import deviceinfo.DeviceIdProvider
import deviceinfo.DeviceIdProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import timber.log.Timber
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class LoggingBindsModule {

    @Binds
    @Singleton
    abstract fun bindDeviceSupportIdProvider(deviceSupportIdProviderImpl: DeviceIdProviderImpl): DeviceIdProvider

    /**
     * The qualifier keeps this tree separate from the debug tree provided in LoggingModule.
     */
    @Binds
    @Singleton
    @NeloTreeQualifier
    abstract fun bindNeloTree(neloTree: NeloLogTree): Timber.Tree
}
