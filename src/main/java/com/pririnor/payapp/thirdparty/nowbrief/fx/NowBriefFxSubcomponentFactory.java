/*
 * Creates an FxRepository for Dagger from a DataLayerManager, calling the constructor anew on each
 * get(). Reusing one instance under the Singleton scope metadata is left to the component, since
 * this factory holds no cached repository.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx;

import datalayer.DataLayerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class NowBriefFxSubcomponentFactory implements Factory<FxRepository> {
  /**
   * Despite the name sourceProvider, it only supplies the DataLayerManager passed to the
   * FxRepository constructor.
   */
  public final Provider<DataLayerManager> sourceProvider;

  public NowBriefFxSubcomponentFactory(Provider<DataLayerManager> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public FxRepository get() {
    return newInstance(sourceProvider.get());
  }

  public static NowBriefFxSubcomponentFactory create(Provider<DataLayerManager> sourceProvider) {
    return new NowBriefFxSubcomponentFactory(sourceProvider);
  }

  public static FxRepository newInstance(DataLayerManager source) {
    return new FxRepository(source);
  }
}
