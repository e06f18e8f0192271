/*
 * Bridges the singleton graph to the per-user PayAppComponent. Each provider looks up
 * RealEstateComponent on dataLayerManager.userComponent when it is called and returns one of that
 * component's objects. The user component must therefore exist by then.
 */
package realestate.di

import apiroute2.ApiRouterFacade
import datalayer.DataLayerManager
import velsatro.data.VelsaTroDataSource
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.Module
import dagger.Provides
import app.validator.ApiRouterQualifier
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object RealEstateModule {

    /**
     * Unscoped, so every injection repeats the lookup and wraps the router in a new
     * ApiRouterFacade.
     */
    @Provides
    @ApiRouterQualifier
    fun provideRealEstateDataSource(
        dataLayerManager: DataLayerManager
    ): ApiRouterFacade =
        ApiRouterFacade(EntryPoints.get(dataLayerManager.userComponent, RealEstateComponent::class.java).dataSource)

    @Provides
    fun provideRealEstateRepository(
        dataLayerManager: DataLayerManager
    ): VelsaTroDataSource =
        EntryPoints.get(dataLayerManager.userComponent, RealEstateComponent::class.java).realEstateRepository

}
