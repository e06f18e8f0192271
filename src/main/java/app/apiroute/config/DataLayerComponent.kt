/*
 * Hilt entry point that DataLayerModule uses to read ApiRouter from a PayAppComponent.
 */
package app.apiroute.config

import app.component.PayAppComponent
import apiroute2.ApiRouter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@InstallIn(PayAppComponent::class)
@EntryPoint
interface DataLayerComponent {
    @RuntimeScopeMarker
    fun provideConfig(): ApiRouter
}
