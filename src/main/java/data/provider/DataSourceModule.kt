/*
 * Hilt module in the singleton graph that builds the ApiRoute-qualified ApiRouterFacade around an
 * ApiRouter taken from the user component held by DataLayerManager.
 */
package data.provider

import apiroute2.ApiRouterFacade
import dagger.Module
import dagger.Provides
import datalayer.DataLayerManager
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import qualifier.ApiRoute

@Module
@InstallIn(SingletonComponent::class)
object DataSourceModule {

    @Provides
    @ApiRoute
    fun provideRepository(
        dataLayerManager: DataLayerManager
    ): ApiRouterFacade {
        // Unscoped, so each injection reads userComponent afresh at that moment.
        return ApiRouterFacade(
            EntryPoints
                .get(
                    dataLayerManager.userComponent,
                    RemoteDataSource::class.java
                )
                .getDataSource()
        )
    }
}
