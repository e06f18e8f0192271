/*
 * Dagger factory for the unqualified, Singleton-scoped OkHttpClient.Builder. It gathers five
 * interceptors and passes them to TransportNetworkModule.provideOkHttpBuilder. get() resolves
 * every provider at that moment, in constructor order, so one failing provider aborts the whole
 * build. In this package, CoreRetrofitApiFactory, ApiPhaseClientFactory and
 * LoggingInterceptorFactory produce the HeaderInterceptor, AuthorizationInterceptor and
 * HttpLoggingInterceptor types it asks for. The component decides which bindings actually fill the
 * providers.
 */
package app.payment.di;

import dagger.internal.Provider;

import com.pririnor.welritec.core.retrofit.AcceptLanguageInterceptor;
import com.pririnor.welritec.core.retrofit.AuthorizationInterceptor;
import com.pririnor.welritec.core.retrofit.HeaderInterceptor;
import com.pririnor.welritec.core.retrofit.SdkHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  public final Provider<HeaderInterceptor> coreApiProvider;

  public final Provider<AuthorizationInterceptor> apiPhaseProvider;

  public final Provider<SdkHeaderInterceptor> interceptorProvider;

  public final Provider<AcceptLanguageInterceptor> acceptLanguageProvider;

  public final Provider<HttpLoggingInterceptor> loggingProvider;

  public OkHttpBuilderFactory(Provider<HeaderInterceptor> coreApiProvider,
      Provider<AuthorizationInterceptor> apiPhaseProvider,
      Provider<SdkHeaderInterceptor> interceptorProvider,
      Provider<AcceptLanguageInterceptor> acceptLanguageProvider,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    this.coreApiProvider = coreApiProvider;
    this.apiPhaseProvider = apiPhaseProvider;
    this.interceptorProvider = interceptorProvider;
    this.acceptLanguageProvider = acceptLanguageProvider;
    this.loggingProvider = loggingProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpBuilder(coreApiProvider.get(), apiPhaseProvider.get(), interceptorProvider.get(), acceptLanguageProvider.get(), loggingProvider.get());
  }

  public static OkHttpBuilderFactory create(Provider<HeaderInterceptor> coreApiProvider,
      Provider<AuthorizationInterceptor> apiPhaseProvider,
      Provider<SdkHeaderInterceptor> interceptorProvider,
      Provider<AcceptLanguageInterceptor> acceptLanguageProvider,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    return new OkHttpBuilderFactory(coreApiProvider, apiPhaseProvider, interceptorProvider, acceptLanguageProvider, loggingProvider);
  }

  /**
   * The parameters follow the module method's order one for one, so a reordering here must match
   * there. A null result from the module raises NullPointerException.
   */
  public static OkHttpClient.Builder provideOkHttpBuilder(HeaderInterceptor coreApi,
      AuthorizationInterceptor apiPhaseClient, SdkHeaderInterceptor interceptor,
      AcceptLanguageInterceptor acceptLanguageInterceptor, HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(TransportNetworkModule.INSTANCE.provideOkHttpBuilder(coreApi, apiPhaseClient, interceptor, acceptLanguageInterceptor, loggingInterceptor));
  }
}
