package app.routing.di

import app.apiroute.config.RuntimeScopeMarker
import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.webview.data.WebViewResourceDataApi
import dk0.h_2
import dk0.i_2
import fk0.e_2
import retrofit2.Retrofit

@h_2
@e_2(PayAppComponent::class)
object WebViewApiModule {

    @i_2
    @ComponentDefinition
    fun provideWebViewApi(
        @RuntimeScopeMarker
        retrofit: Retrofit
    ): WebViewResourceDataApi {
        // The API takes the base URL, converters and client of the @RuntimeScopeMarker Retrofit
        // instance.
        return retrofit.create(WebViewResourceDataApi::class.java)
    }
}
