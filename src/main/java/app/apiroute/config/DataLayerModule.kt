package app.apiroute.config

import dk0.h_2
import dk0.i_2
import datalayer.DataLayerManager
import apiroute2.ApiRouterFacade
import fk0.c_2
import fk0.e_2
import uk0.a_2

@h_2
@e_2(a_2::class)
object DataLayerModule {

    @i_2
    @RuntimeScopeMarker
    fun provideDataLayerClient(dataLayerManager: DataLayerManager): ApiRouterFacade {
        // The router comes from the user component held by dataLayerManager. The facade wraps that
        // component's ApiRouter rather than building one here.
        val entryPoint = c_2.a(
            dataLayerManager.getUserComponent(),
            DataLayerComponent::class.java
        )
        return ApiRouterFacade(entryPoint.provideConfig())
    }
}
