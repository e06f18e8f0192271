package app.routing.di

import app.component.PayAppComponent
import com.pririnor.payapp.feature.webview.data.WebViewResourceRepositoryImpl
import fk0.b_2
import fk0.e_2

@b_2
@e_2(PayAppComponent::class)
interface WebViewComponent {
    /**
     * Returns the concrete class, which WebViewModule hands out as WebViewRepository.
     */
    fun webViewResources(): WebViewResourceRepositoryImpl
}
