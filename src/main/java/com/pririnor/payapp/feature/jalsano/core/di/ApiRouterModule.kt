/*
 * Provides the ApiRouter for PayAppComponent by combining the qualified jalsano routing spec with
 * the bound RoutingRule; the router is itself qualified, so anyone injecting it must ask for
 * ApiRoutingQualifier too.
 */
package com.pririnor.payapp.feature.jalsano.core.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import apiroute2.ApiRouter
import apiroute2.ApiRoutingSpec
import apiroute2.RoutingRule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@InstallIn(PayAppComponent::class)
@Module
object ApiRouterModule {
    @ComponentDefinition
    @ApiRoutingQualifier
    @Provides
    fun provideApiRouter(
        @ApiRoutingQualifier routingSpec: ApiRoutingSpec,
        routingRule: RoutingRule
    ): ApiRouter {
        return ApiRouter(routingSpec, routingRule)
    }
}
