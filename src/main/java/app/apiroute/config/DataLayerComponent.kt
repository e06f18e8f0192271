package app.apiroute.config

import app.component.PayAppComponent
import apiroute2.ApiRouter
import fk0.b_2
import fk0.e_2

/**
 * DataLayerModule looks this up from the user component to obtain the ApiRouter.
 */
@e_2(PayAppComponent::class)
@b_2
interface DataLayerComponent {
    @RuntimeScopeMarker
    fun provideConfig(): ApiRouter
}
