package app.routing.di

import apiroute2.ApiRouter
import app.component.PayAppComponent
import fk0.b_2
import fk0.e_2

@b_2
@e_2(PayAppComponent::class)
interface RoutingProvider {
    @ApiRouting
    fun routes(): ApiRouter
}
