/*
 * Builds DevSettingProvider instances for Dagger from three injected dependencies: the application
 * Context, an HttpLoggingController and an HttpBodyLogger. create wraps the three providers in a
 * factory. get() asks each provider for a value at call time and passes them to newInstance, which
 * calls the DevSettingProvider constructor directly. The annotations record singleton scope and
 * the ApplicationContext qualifier for the context argument.
 */
package app.devsettings;

import android.content.Context;

import com.pririnor.payapp.core.network.interceptor.HttpBodyLogger;
import com.pririnor.payapp.core.network.interceptor.HttpLoggingController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
public final class LoggingClientFactory implements Factory<DevSettingProvider> {
  public final Provider<Context> appContextProvider;

  public final Provider<HttpLoggingController> httpLoggingControllerProvider;

  public final Provider<HttpBodyLogger> httpBodyLoggingInterceptorProvider;

  public LoggingClientFactory(Provider<Context> appContextProvider,
      Provider<HttpLoggingController> httpLoggingControllerProvider,
      Provider<HttpBodyLogger> httpBodyLoggingInterceptorProvider) {
    this.appContextProvider = appContextProvider;
    this.httpLoggingControllerProvider = httpLoggingControllerProvider;
    this.httpBodyLoggingInterceptorProvider = httpBodyLoggingInterceptorProvider;
  }

  @Override
  public DevSettingProvider get() {
    // Each call resolves all three providers anew, so whether objects are reused depends on those
    // providers; this factory keeps no instance. The argument order must match the
    // DevSettingProvider constructor.
    return newInstance(appContextProvider.get(), httpLoggingControllerProvider.get(), httpBodyLoggingInterceptorProvider.get());
  }

  public static LoggingClientFactory create(Provider<Context> appContextProvider,
      Provider<HttpLoggingController> httpLoggingControllerProvider,
      Provider<HttpBodyLogger> httpBodyLoggingInterceptorProvider) {
    return new LoggingClientFactory(appContextProvider, httpLoggingControllerProvider, httpBodyLoggingInterceptorProvider);
  }

  public static DevSettingProvider newInstance(Context appContext,
      HttpLoggingController httpLoggingController, HttpBodyLogger httpBodyLoggingInterceptor) {
    return new DevSettingProvider(appContext, httpLoggingController, httpBodyLoggingInterceptor);
  }
}
