package data.provider2

import apiroute2.ApiRouterFacade
import datalayer.DataLayerManager
import dk0.h_2
import dk0.i_2
import f30.j_2
import fk0.c_2
import fk0.e_2
import uk0.a_2

@h_2
@e_2(a_2::class)
object ProviderFactory {

    /**
     * Provides an [ApiRouterFacade] wrapping the router obtained through the [ProviderService] entry point of
     * [DataLayerManager.userComponent].
     */
    @i_2
    @j_2
    fun createProvider(dataLayerManager: DataLayerManager): ApiRouterFacade {
        // The router is resolved from the current user component on every call, and each call
        // builds a new facade.
        return ApiRouterFacade(c_2.a(dataLayerManager.userComponent, ProviderService::class.java).load())
    }
}
