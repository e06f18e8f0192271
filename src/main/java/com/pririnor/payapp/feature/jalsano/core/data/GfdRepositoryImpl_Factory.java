/*
 * Creates GfdRepositoryImpl from a GfdDataSource: get() resolves the data source provider and
 * hands the result to newInstance, which calls the constructor, while create() just wraps the
 * provider. The factory keeps no instance, so the recorded DataLayerScope is applied by whatever
 * component holds it.
 */
package com.pririnor.payapp.feature.jalsano.core.data;

import com.pririnor.payapp.common.app.banner.gfd.data.GfdDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata("com.pririnor.payapp.core.di.Remote")
@DaggerGenerated
public final class GfdRepositoryImpl_Factory implements Factory<GfdRepositoryImpl> {
  public final Provider<GfdDataSource> remoteDataSourceProvider;

  public GfdRepositoryImpl_Factory(Provider<GfdDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public GfdRepositoryImpl get() {
    // A fresh data source lookup happens on every call.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static GfdRepositoryImpl_Factory create(
      Provider<GfdDataSource> remoteDataSourceProvider) {
    return new GfdRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static GfdRepositoryImpl newInstance(GfdDataSource remoteDataSource) {
    return new GfdRepositoryImpl(remoteDataSource);
  }
}
