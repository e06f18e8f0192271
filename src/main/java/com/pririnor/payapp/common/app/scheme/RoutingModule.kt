package com.pririnor.payapp.common.app.scheme

import apiroute2.ApiRouter
import apiroute2.ApiRoutingSpec
import apiroute2.RoutingRule
import app.component.ComponentDefinition
import app.component.PayAppComponent
import di.DiModule
import di.DiProvides
import entrypoint.EntryPointHolder

@DiModule
@EntryPointHolder(PayAppComponent::class)
object RoutingModule {

    @BannerAdAdapterListener
    @ComponentDefinition
    @DiProvides
    internal fun createRouting(
        @BannerAdAdapterListener routingSpec: ApiRoutingSpec,
        routingRule: RoutingRule
    ): ApiRouter {
        return ApiRouter(
            routingSpec,
            routingRule
        )
    }
}
