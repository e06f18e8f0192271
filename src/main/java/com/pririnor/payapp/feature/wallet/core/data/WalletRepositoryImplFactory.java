/*
 * Builds a WalletRepositoryImpl from three Dagger providers. get resolves the local data source,
 * the remote data source and the cipher, in that order, and passes them to newInstance, which
 * calls the constructor positionally. The scope metadata records the data-layer scope for this
 * binding.
 */
package com.pririnor.payapp.feature.wallet.core.data;

import com.pririnor.payapp.feature.wallet.core.data.remote.WalletRemoteDataSource;

import crypto.RsaCipher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import core.datalayer.di.WalletLocalDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class WalletRepositoryImplFactory implements Factory<WalletRepositoryImpl> {
  public final Provider<WalletLocalDataSource> localDataSourceProvider;

  public final Provider<WalletRemoteDataSource> remoteDataSourceProvider;

  /**
   * This provider yields an RsaCipher, which newInstance passes as the third constructor argument
   * under the parameter name coroutineDispatcher.
   */
  public final Provider<RsaCipher> coroutineProvider;

  public WalletRepositoryImplFactory(Provider<WalletLocalDataSource> localDataSourceProvider,
      Provider<WalletRemoteDataSource> remoteDataSourceProvider, Provider<RsaCipher> coroutineProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.coroutineProvider = coroutineProvider;
  }

  /**
   * This factory caches nothing; each call resolves all three providers and constructs a new
   * repository.
   */
  @Override
  public WalletRepositoryImpl get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), coroutineProvider.get());
  }

  public static WalletRepositoryImplFactory create(Provider<WalletLocalDataSource> localDataSourceProvider,
      Provider<WalletRemoteDataSource> remoteDataSourceProvider, Provider<RsaCipher> coroutineProvider) {
    return new WalletRepositoryImplFactory(localDataSourceProvider, remoteDataSourceProvider, coroutineProvider);
  }

  public static WalletRepositoryImpl newInstance(WalletLocalDataSource localDataSource,
      WalletRemoteDataSource remoteDataSource, RsaCipher coroutineDispatcher) {
    return new WalletRepositoryImpl(localDataSource, remoteDataSource, coroutineDispatcher);
  }
}
