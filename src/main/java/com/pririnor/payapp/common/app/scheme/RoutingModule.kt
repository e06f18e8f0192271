/*
 * Supplies the component with an ApiRouter marked @SchemeEntryPoint. It is built from the
 * @SchemeEntryPoint-qualified ApiRoutingSpec and an unqualified RoutingRule, and the dependency
 * graph resolves both before construction.
 */
package com.pririnor.payapp.common.app.scheme

import apiroute2.ApiRouter
import apiroute2.ApiRoutingSpec
import apiroute2.RoutingRule
import app.component.ComponentDefinition
import app.component.PayAppComponent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn(PayAppComponent::class)
object RoutingModule {

    @SchemeEntryPoint
    @ComponentDefinition
    @Provides
    fun createRouting(
        @SchemeEntryPoint routingSpec: ApiRoutingSpec,
        routingRule: RoutingRule
    ): ApiRouter {
        return ApiRouter(
            routingSpec,
            routingRule
        )
    }
}
