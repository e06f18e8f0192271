package app.routing.di

import apiroute2.ApiRouterFacade
import datalayer.DataLayerManager
import dk0.h_2
import dk0.i_2
import fk0.c_2
import fk0.e_2

@h_2
@e_2(uk0.a_2::class)
object ApiSpecModule {

    @i_2
    @ApiRouting
    fun provideApiSpec(dataLayerManager: DataLayerManager): ApiRouterFacade {
        // The router is looked up in the user component when this is provided, rather than
        // injected directly.
        val component = dataLayerManager.getUserComponent()
        val routes = c_2.a(component, RoutingProvider::class.java).routes()
        return ApiRouterFacade(routes)
    }
}
