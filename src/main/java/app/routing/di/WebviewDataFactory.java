/*
 * Creates the WebViewResourceDataApi from a Retrofit instance by passing it to
 * WebViewApiModule.provideWebViewApi. get() resolves retrofitProvider and calls the static
 * provideWebviewData, which turns a null result into a NullPointerException. The binding is
 * unqualified and carries DataLayerScope metadata, but nothing is cached here, so repeated get()
 * calls on this factory rebuild the API.
 */
package app.routing.di;

import com.pririnor.payapp.feature.webview.data.WebViewResourceDataApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@ScopeMetadata(value = "com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
public final class WebviewDataFactory implements Factory<WebViewResourceDataApi> {
  public final Provider<Retrofit> retrofitProvider;

  public WebviewDataFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static WebviewDataFactory create(Provider<Retrofit> retrofitProvider) {
    return new WebviewDataFactory(retrofitProvider);
  }

  /**
   * Static, so it needs no factory instance. The API comes from WebViewApiModule.INSTANCE and is
   * passed through Preconditions.checkNotNullFromProvides.
   */
  public static WebViewResourceDataApi provideWebviewData(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(WebViewApiModule.INSTANCE.provideWebViewApi(retrofit));
  }

  @Override
  public WebViewResourceDataApi get() {
    // Retrofit is resolved before the module call, so a failure to build it is raised here rather
    // than inside WebViewApiModule.
    return provideWebviewData(retrofitProvider.get());
  }
}
