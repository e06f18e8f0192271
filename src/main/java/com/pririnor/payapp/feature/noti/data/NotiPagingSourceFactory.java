/*
 * Builds NotiPagingSource from a NotiApiContract data source and a NotiLoadingIndicator. Each
 * get() call reads both providers and returns a fresh paging source. newInstance() does the same
 * from ready instances.
 */
package com.pririnor.payapp.feature.noti.data;

import com.pririnor.payapp.feature.noti.NotiLoadingIndicator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotiPagingSourceFactory implements Factory<NotiPagingSource> {
  public final Provider<NotiApiContract> dataSourceProvider;

  public final Provider<NotiLoadingIndicator> indicatorProvider;

  public NotiPagingSourceFactory(Provider<NotiApiContract> dataSourceProvider,
      Provider<NotiLoadingIndicator> indicatorProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.indicatorProvider = indicatorProvider;
  }

  /**
   * Reads the data source before the indicator, matching the constructor's argument order.
   */
  @Override
  public NotiPagingSource get() {
    return newInstance(dataSourceProvider.get(), indicatorProvider.get());
  }

  public static NotiPagingSourceFactory create(Provider<NotiApiContract> dataSourceProvider,
      Provider<NotiLoadingIndicator> indicatorProvider) {
    return new NotiPagingSourceFactory(dataSourceProvider, indicatorProvider);
  }

  public static NotiPagingSource newInstance(NotiApiContract dataSource,
      NotiLoadingIndicator indicator) {
    return new NotiPagingSource(dataSource, indicator);
  }
}
