/*
 * Entry point through which ApiSpecModule fetches the @ApiRouting ApiRouter from a PayAppComponent
 * instance.
 */
package app.routing.di

import apiroute2.ApiRouter
import app.component.PayAppComponent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@EntryPoint
@InstallIn(PayAppComponent::class)
interface RoutingProvider {
    @ApiRouting
    fun routes(): ApiRouter
}
