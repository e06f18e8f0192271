/*
 * Dagger factory for the qualified Retrofit.Builder. Each get() takes an OkHttpClient.Builder and
 * a Json config from its providers and passes them to
 * TransportNetworkModule.provideBaseRetrofitBuilder.
 */
package app.payment.di;

import dagger.internal.Provider;
import kotlinx.serialization.json.Json;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.pririnor.welritec.payments.transport.di.EzlApiModule")
@ScopeMetadata
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public final Provider<Json> configProvider;

  public RetrofitBuilderFactory(Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<Json> configProvider) {
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(okHttpBuilderProvider.get(), configProvider.get());
  }

  public static RetrofitBuilderFactory create(Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<Json> configProvider) {
    return new RetrofitBuilderFactory(okHttpBuilderProvider, configProvider);
  }

  /**
   * Fails with NullPointerException if the module returns null, since a provides method may not
   * yield null.
   */
  public static Retrofit.Builder provideRetrofitBuilder(OkHttpClient.Builder okHttpBuilder,
      Json config) {
    return Preconditions.checkNotNullFromProvides(TransportNetworkModule.INSTANCE.provideBaseRetrofitBuilder(okHttpBuilder, config));
  }
}
