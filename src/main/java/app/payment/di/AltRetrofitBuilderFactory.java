/*
 * Dagger factory for a Retrofit.Builder with no qualifier and no scope. Each get() asks both
 * providers again and calls TransportNetworkModule.provideRetrofitBuilder with the
 * OkHttpClient.Builder and the kotlinx Json config. RetrofitBuilderFactory, by contrast, calls
 * provideBaseRetrofitBuilder under a qualifier.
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
@QualifierMetadata
@ScopeMetadata
public final class AltRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public final Provider<Json> configProvider;

  public AltRetrofitBuilderFactory(Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<Json> configProvider) {
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideAltRetrofitBuilder(okHttpBuilderProvider.get(), configProvider.get());
  }

  public static AltRetrofitBuilderFactory create(Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<Json> configProvider) {
    return new AltRetrofitBuilderFactory(okHttpBuilderProvider, configProvider);
  }

  public static Retrofit.Builder provideAltRetrofitBuilder(OkHttpClient.Builder okHttpBuilder,
      Json config) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. Because the
    // method is static, a component can build the builder without holding a factory instance.
    return Preconditions.checkNotNullFromProvides(TransportNetworkModule.INSTANCE.provideRetrofitBuilder(okHttpBuilder, config));
  }
}
