/*
 * Produces the feature's JalsaNoApi: get() resolves a Retrofit from its provider and passes it to
 * provideApi, which delegates to JalsaNoNetworkModule.INSTANCE.provideJalsaNoApi.
 */
package com.pririnor.payapp.feature.jalsano.core.di;

import com.pririnor.payapp.feature.jalsano.core.data.JalsaNoApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

/**
 * Turns this feature's Retrofit into a JalsaNoApi, calling the network module again on every
 * get().
 */
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata("com.pririnor.payapp.feature.jalsano.core.di.JalsaNoModule")
@DaggerGenerated
public final class JalsaNoApiFactory implements Factory<JalsaNoApi> {
  /**
   * Resolved again on each get(), so this factory does not fix which Retrofit backs the API.
   */
  public final Provider<Retrofit> retrofitProvider;

  public JalsaNoApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JalsaNoApi get() {
    return provideApi(retrofitProvider.get());
  }

  public static JalsaNoApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new JalsaNoApiFactory(retrofitProvider);
  }

  public static JalsaNoApi provideApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get() or provideApi never receive a null JalsaNoApi.
    return Preconditions.checkNotNullFromProvides(JalsaNoNetworkModule.INSTANCE.provideJalsaNoApi(retrofit));
  }
}
