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
 * Unscoped, so every get() resolves both providers and calls the module again. It differs from
 * AltRetrofitBuilderFactory only in the module method it calls and its qualifier metadata.
 */
@DaggerGenerated
@QualifierMetadata("com.pririnor.welritec.payments.transport.di.EzlApiModule")
@ScopeMetadata
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public final Provider<JsonCodec> configProvider;

  public RetrofitBuilderFactory(Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<JsonCodec> configProvider) {
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(okHttpBuilderProvider.get(), configProvider.get());
  }

  public static RetrofitBuilderFactory create(Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<JsonCodec> configProvider) {
    return new RetrofitBuilderFactory(okHttpBuilderProvider, configProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(OkHttpClient.Builder okHttpBuilder,
      JsonCodec config) {
    return Preconditions.f(TransportNetworkModule.INSTANCE.provideBaseRetrofitBuilder(okHttpBuilder, config));
  }
}
