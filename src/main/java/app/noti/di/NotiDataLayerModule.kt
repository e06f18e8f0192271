/*
 * Provides NotiRepository in the singleton graph by fetching the repository through NotiComponent
 * from the user component held by DataLayerManager. The method has no scope, so the lookup runs on
 * every injection.
 */
package app.noti.di

import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import datalayer.DataLayerManager
import repository.NotiRepository

@Module
@InstallIn(SingletonComponent::class)
object NotiDataLayerModule {
    @Provides
    fun provideNotiRepository(
        dataLayerManager: DataLayerManager,
    ): NotiRepository =
        EntryPoints.get(dataLayerManager.userComponent, NotiComponent::class.java)
            .repository
}
