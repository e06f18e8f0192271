/*
 * Entry point on PayAppComponent through which singleton-graph code pulls the ApiRoute-qualified
 * ApiRouter.
 */
package data.provider

import apiroute2.ApiRouter
import app.component.PayAppComponent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import qualifier.ApiRoute

@EntryPoint
@InstallIn(PayAppComponent::class)
interface RemoteDataSource {
    @ApiRoute
    fun getDataSource(): ApiRouter
}
