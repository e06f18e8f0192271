/*
 * Hilt module binding WebViewNavigatorImpl to WebViewNavigator in the singleton component.
 */
package inappbrowser

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.webview.nav.WebViewNavigator
import app.webview.nav.WebViewNavigatorImpl

@Module
@InstallIn(SingletonComponent::class)
internal abstract class BrowserModule {

    /**
     * Scoped, so all WebViewNavigator injections share one WebViewNavigatorImpl instance.
     */
    @Binds
    @Singleton
    abstract fun provideInAppBrowser(inAppBrowserImpl: WebViewNavigatorImpl): WebViewNavigator
}
