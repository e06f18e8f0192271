package app.routing.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.webview.data.WebViewResourceDataSource
import com.pririnor.payapp.feature.webview.data.WebViewResourceRemoteDataSource
import dispatcher.di.DefaultDispatcher
import dk0.a_2
import dk0.h_2
import fk0.e_2

@h_2
@e_2(PayAppComponent::class)
abstract class WebViewResourceModule {

    @a_2
    @DefaultDispatcher
    @ComponentDefinition
    abstract fun bindRemoteDataSource(
        webViewRemoteDataSource: WebViewResourceRemoteDataSource
    ): WebViewResourceDataSource
}
