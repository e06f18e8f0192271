/*
 * Bridges SingletonComponent to the per-user component held by DataLayerManager, so
 * singleton-level code can inject EngageRepository.
 */
package app.engage.di

import com.pririnor.payapp.common.app.engage.data.EngageRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import datalayer.DataLayerManager

/**
 * EntryPoints.get fails unless userComponent implements EngageComponent, so that component must
 * install the entry point before this provider runs.
 */
@Module
@InstallIn(SingletonComponent::class)
object EngageRepositoryModule {
    /**
     * Unscoped: every injection reads the repository from the current userComponent.
     */
    @Provides
    fun provideEngageRepository(
        dataLayerManager: DataLayerManager,
    ): EngageRepository =
        EntryPoints.get(dataLayerManager.userComponent, EngageComponent::class.java)
            .engageRepository
}
