package app.payment.di;

import dagger.internal.Provider;
import app.json.JsonCodec;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Unscoped, so every get() resolves both providers and calls the module again. It uses
 * provideRetrofitBuilder, not the provideBaseRetrofitBuilder of RetrofitBuilderFactory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AltRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public final Provider<JsonCodec> configProvider;

  public AltRetrofitBuilderFactory(Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<JsonCodec> configProvider) {
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideAltRetrofitBuilder(okHttpBuilderProvider.get(), configProvider.get());
  }

  public static AltRetrofitBuilderFactory create(Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<JsonCodec> configProvider) {
    return new AltRetrofitBuilderFactory(okHttpBuilderProvider, configProvider);
  }

  public static Retrofit.Builder provideAltRetrofitBuilder(OkHttpClient.Builder okHttpBuilder,
      JsonCodec config) {
    return Preconditions.f(TransportNetworkModule.INSTANCE.provideRetrofitBuilder(okHttpBuilder, config));
  }
}
