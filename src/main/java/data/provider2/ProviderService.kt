package data.provider2

import app.component.PayAppComponent
import apiroute2.ApiRouter
import f30.j_2
import fk0.b_2
import fk0.e_2

/**
 * Looked up on the data layer's user component, which supplies the router.
 */
@b_2
@e_2(PayAppComponent::class)

interface ProviderService {

    @j_2
    fun load(): ApiRouter

}
