/*
 * Hilt entry point installed in PayAppComponent that exposes the ApiRouter qualified with j_2.
 */
package data.provider2

import app.component.PayAppComponent
import apiroute2.ApiRouter
import f30.j_2
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@EntryPoint
@InstallIn(PayAppComponent::class)

interface ProviderService {

    @j_2
    fun load(): ApiRouter

}
