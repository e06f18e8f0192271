package app.routing.di

import datalayer.DataLayerManager
import dk0.h_2
import dk0.i_2
import fk0.c_2
import fk0.e_2
import webview.WebViewRepository

@h_2
@e_2(uk0.a_2::class)
object WebViewModule {

    @i_2
    fun provideWebViewResources(
        dataLayerManager: DataLayerManager
    ): WebViewRepository {
        // The repository comes from the user component that DataLayerManager returns at provision
        // time.
        val component = dataLayerManager.getUserComponent()
        return c_2.a(component, WebViewComponent::class.java).webViewResources()
    }
}
