/*
 * Creates the WebViewResourceDataApi Retrofit service inside PayAppComponent from the Retrofit
 * marked @RuntimeScopeMarker. The service therefore uses whatever base URL and converters that
 * Retrofit was built with.
 */
package app.routing.di

import app.apiroute.config.RuntimeScopeMarker
import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.webview.data.WebViewResourceDataApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import retrofit2.Retrofit

@Module
@InstallIn(PayAppComponent::class)
object WebViewApiModule {

    @Provides
    @ComponentDefinition
    fun provideWebViewApi(
        @RuntimeScopeMarker
        retrofit: Retrofit
    ): WebViewResourceDataApi {
        return retrofit.create(WebViewResourceDataApi::class.java)
    }
}
