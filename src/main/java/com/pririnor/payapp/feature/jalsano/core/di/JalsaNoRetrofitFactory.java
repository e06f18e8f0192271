/*
 * Builds the feature's Retrofit from a Retrofit.Builder and an ApiRouter: get() resolves both
 * providers and passes them to provideRetrofit, which delegates to
 * JalsaNoNetworkModule.INSTANCE.provideRetrofit. It sits between the client and API factories,
 * since JalsaNoClientFactory yields an ApiRouter and JalsaNoApiFactory takes a Retrofit.
 */
package com.pririnor.payapp.feature.jalsano.core.di;

import apiroute2.ApiRouter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata("com.pririnor.payapp.feature.jalsano.core.di.JalsaNoModule")
@DaggerGenerated
public final class JalsaNoRetrofitFactory implements Factory<Retrofit> {
  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<ApiRouter> clientProvider;

  public JalsaNoRetrofitFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<ApiRouter> clientProvider) {
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(builderProvider.get(), clientProvider.get());
  }

  public static JalsaNoRetrofitFactory create(Provider<Retrofit.Builder> builderProvider,
      Provider<ApiRouter> clientProvider) {
    return new JalsaNoRetrofitFactory(builderProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(Retrofit.Builder builder, ApiRouter client) {
    // A null Retrofit from the module throws NullPointerException here instead of reaching the API
    // factory.
    return Preconditions.checkNotNullFromProvides(JalsaNoNetworkModule.INSTANCE.provideRetrofit(builder, client));
  }
}
