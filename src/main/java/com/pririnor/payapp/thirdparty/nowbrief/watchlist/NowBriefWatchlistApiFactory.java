/*
 * Builds the WatchlistApi for Dagger by taking a Retrofit from its provider and passing it to
 * WatchlistApiModule.INSTANCE.provideWatchlistApi. Nothing is cached here, so each get() asks the
 * module again, and any reuse under DataLayerScope is up to the component.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist;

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
public final class NowBriefWatchlistApiFactory implements Factory<WatchlistApi> {
  public final Provider<Retrofit> retrofitProvider;

  public NowBriefWatchlistApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WatchlistApi get() {
    return provideApi(retrofitProvider.get());
  }

  public static NowBriefWatchlistApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NowBriefWatchlistApiFactory(retrofitProvider);
  }

  public static WatchlistApi provideApi(Retrofit retrofit) {
    // Throws at provision time if the module returns null, rather than handing a null WatchlistApi
    // to consumers.
    return Preconditions.checkNotNullFromProvides(WatchlistApiModule.INSTANCE.provideWatchlistApi(retrofit));
  }
}
