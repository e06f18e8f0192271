/*
 * Binds WebViewRepository at singleton level by asking DataLayerManager's current user component
 * for its WebViewResourceRepositoryImpl. The provider has no scope annotation, so each injection
 * reads userComponent again.
 */
package app.routing.di

import datalayer.DataLayerManager
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import com.pririnor.payapp.feature.webview.domain.repository.WebViewRepository

@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
object WebViewModule {

    @Provides
    fun provideWebViewResources(
        dataLayerManager: DataLayerManager
    ): WebViewRepository {
        val component = dataLayerManager.userComponent
        return EntryPoints.get(component, WebViewComponent::class.java).webViewResources()
    }
}
