/*
 * Uses @Binds to declare that WebViewResourceDataSource inside PayAppComponent is served by
 * WebViewResourceRemoteDataSource. The binding carries the @DefaultDispatcher and
 * @ComponentDefinition annotations, so requests marked the same way resolve to the remote
 * implementation.
 */
package app.routing.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.webview.data.WebViewResourceDataSource
import com.pririnor.payapp.feature.webview.data.WebViewResourceRemoteDataSource
import dispatcher.di.DefaultDispatcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(PayAppComponent::class)
abstract class WebViewResourceModule {

    @Binds
    @DefaultDispatcher
    @ComponentDefinition
    abstract fun bindRemoteDataSource(
        webViewRemoteDataSource: WebViewResourceRemoteDataSource
    ): WebViewResourceDataSource
}
