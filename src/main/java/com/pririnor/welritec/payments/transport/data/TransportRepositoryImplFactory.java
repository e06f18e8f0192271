/*
 * Builds TransportRepositoryImpl objects from an Android Context, a TransportApi and a
 * TransportStateStore. get() resolves the three providers and forwards them through newInstance to
 * the constructor in that order. The annotations record Singleton scope and the ApplicationContext
 * qualifier for the component to apply. The factory itself builds a new repository on each get().
 */
package com.pririnor.welritec.payments.transport.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pririnor.welritec.payments.core.di.ApplicationContext")
@DaggerGenerated
public final class TransportRepositoryImplFactory implements Factory<TransportRepositoryImpl> {
  public final Provider<Context> contextProvider;

  /**
   * The field is typed as TransportApi, so the repository receives whatever the component binds to
   * that type as its remote source.
   */
  public final Provider<TransportApi> remoteDataSourceProvider;

  /**
   * Supplies the TransportStateStore, which is passed third. The bound implementation is chosen by
   * the component.
   */
  public final Provider<TransportStateStore> localDataSourceProvider;

  public TransportRepositoryImplFactory(Provider<Context> contextProvider,
      Provider<TransportApi> remoteDataSourceProvider,
      Provider<TransportStateStore> localDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public TransportRepositoryImpl get() {
    // Nothing is cached here, so keeping a single repository depends on the Singleton scope being
    // applied above this factory.
    return newInstance(contextProvider.get(), remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static TransportRepositoryImplFactory create(Provider<Context> contextProvider,
      Provider<TransportApi> remoteDataSourceProvider,
      Provider<TransportStateStore> localDataSourceProvider) {
    return new TransportRepositoryImplFactory(contextProvider, remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * The argument order must stay context, then remote source, then local store, to match the
   * constructor.
   */
  public static TransportRepositoryImpl newInstance(Context contextProvider,
      TransportApi remoteDataSourceProvider, TransportStateStore localDataSourceProvider) {
    return new TransportRepositoryImpl(contextProvider, remoteDataSourceProvider, localDataSourceProvider);
  }
}
