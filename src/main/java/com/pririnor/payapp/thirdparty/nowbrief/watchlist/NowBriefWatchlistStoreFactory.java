/*
 * Creates a NowBriefWatchlistFacade for Dagger from a DataLayerManager, calling the constructor
 * anew on every get(). Reuse under the Singleton scope metadata is up to the component, because
 * the factory stores only the provider.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist;

import datalayer.DataLayerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class NowBriefWatchlistStoreFactory implements Factory<NowBriefWatchlistFacade> {
  /**
   * Named dispatcherProvider but supplies the DataLayerManager passed to the facade constructor.
   */
  public final Provider<DataLayerManager> dispatcherProvider;

  public NowBriefWatchlistStoreFactory(Provider<DataLayerManager> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NowBriefWatchlistFacade get() {
    return newInstance(dispatcherProvider.get());
  }

  public static NowBriefWatchlistStoreFactory create(
      Provider<DataLayerManager> dispatcherProvider) {
    return new NowBriefWatchlistStoreFactory(dispatcherProvider);
  }

  public static NowBriefWatchlistFacade newInstance(DataLayerManager dispatcher) {
    return new NowBriefWatchlistFacade(dispatcher);
  }
}
