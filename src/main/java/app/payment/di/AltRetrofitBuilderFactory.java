package app.payment.di;

import app.inject.Provider2;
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
  public final Provider2<OkHttpClient.Builder> okHttpBuilderProvider;

  public final Provider2<JsonCodec> configProvider;

  public AltRetrofitBuilderFactory(Provider2<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider2<JsonCodec> configProvider) {
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideAltRetrofitBuilder(okHttpBuilderProvider.get(), configProvider.get());
  }

  public static AltRetrofitBuilderFactory create(Provider2<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider2<JsonCodec> configProvider) {
    return new AltRetrofitBuilderFactory(okHttpBuilderProvider, configProvider);
  }

  public static Retrofit.Builder provideAltRetrofitBuilder(OkHttpClient.Builder okHttpBuilder,
      JsonCodec config) {
    return Preconditions.f(TransportNetworkModule.INSTANCE.provideRetrofitBuilder(okHttpBuilder, config));
  }
}
