/*
 * Entry point that exposes the PayAppComponent's WebViewResourceRepositoryImpl, so code holding a
 * component instance can obtain it.
 */
package app.routing.di

import app.component.PayAppComponent
import com.pririnor.payapp.feature.webview.data.WebViewResourceRepositoryImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@EntryPoint
@InstallIn(PayAppComponent::class)
interface WebViewComponent {
    fun webViewResources(): WebViewResourceRepositoryImpl
}
