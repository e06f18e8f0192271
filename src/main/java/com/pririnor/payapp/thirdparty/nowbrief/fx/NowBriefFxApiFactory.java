/*
 * Builds the NowBriefFxApi for Dagger. It takes a Retrofit from its provider and passes it to
 * NowBriefFxApiModule2.INSTANCE.provideApi, and each get() call repeats that work because the
 * factory stores only the provider.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class NowBriefFxApiFactory implements Factory<NowBriefFxApi> {
  public final Provider<Retrofit> retrofitProvider;

  public NowBriefFxApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NowBriefFxApi get() {
    return provideApi(retrofitProvider.get());
  }

  public static NowBriefFxApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NowBriefFxApiFactory(retrofitProvider);
  }

  public static NowBriefFxApi provideApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so no consumer ever
    // receives a null NowBriefFxApi.
    return Preconditions.checkNotNullFromProvides(NowBriefFxApiModule2.INSTANCE.provideApi(retrofit));
  }
}
