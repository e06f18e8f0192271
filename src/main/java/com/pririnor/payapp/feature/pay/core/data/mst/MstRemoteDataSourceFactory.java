/*
 * Builds MstRemoteDataSource objects for Dagger. The factory holds two providers, and each get()
 * takes one MstApi and one SecurityStatus from them and hands both to the static newInstance,
 * which calls the constructor.
 */
package com.pririnor.payapp.feature.pay.core.data.mst;

import com.pririnor.payapp.core.secure.SecurityStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MstRemoteDataSourceFactory implements Factory<MstRemoteDataSource> {
  /**
   * Supplies the MstApi that is passed as the first constructor argument.
   */
  public final Provider<MstApi> mstApiProvider;

  /**
   * Supplies the SecurityStatus that is passed as the second constructor argument.
   */
  public final Provider<SecurityStatus> deviceScreenSecureManagerProvider;

  public MstRemoteDataSourceFactory(Provider<MstApi> mstApiProvider,
      Provider<SecurityStatus> deviceScreenSecureManagerProvider) {
    this.mstApiProvider = mstApiProvider;
    this.deviceScreenSecureManagerProvider = deviceScreenSecureManagerProvider;
  }

  /**
   * Each call builds a fresh data source because the factory caches nothing, and the providers are
   * queried in argument order.
   */
  @Override
  public MstRemoteDataSource get() {
    return newInstance(mstApiProvider.get(), deviceScreenSecureManagerProvider.get());
  }

  public static MstRemoteDataSourceFactory create(Provider<MstApi> mstApiProvider,
      Provider<SecurityStatus> deviceScreenSecureManagerProvider) {
    return new MstRemoteDataSourceFactory(mstApiProvider, deviceScreenSecureManagerProvider);
  }

  public static MstRemoteDataSource newInstance(MstApi mstApi,
      SecurityStatus deviceScreenSecureManager) {
    return new MstRemoteDataSource(mstApi, deviceScreenSecureManager);
  }
}
