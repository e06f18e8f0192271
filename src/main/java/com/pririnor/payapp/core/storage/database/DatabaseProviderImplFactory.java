/*
 * Assembles DatabaseProviderImpl from three dependencies: the application Context, a
 * SymmetricCipherSuit and a DatabaseKeyStore. get() resolves each provider and passes the results
 * to newInstance, which calls the constructor with the same argument order. No scope is recorded,
 * so every get() produces a separate DatabaseProviderImpl. The cipher suit and key store bindings
 * carry Singleton metadata, so separate DatabaseProviderImpl instances may still share them.
 */
package com.pririnor.payapp.core.storage.database;

import android.content.Context;

import com.pririnor.payapp.core.secure.SymmetricCipherSuit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DatabaseProviderImplFactory implements Factory<DatabaseProviderImpl> {
  /**
   * Resolves the Context qualified as ApplicationContext.
   */
  public final Provider<Context> contextProvider;

  public final Provider<SymmetricCipherSuit> symmetricCipherSuitProvider;

  public final Provider<DatabaseKeyStore> databaseKeyStoreProvider;

  public DatabaseProviderImplFactory(Provider<Context> contextProvider,
      Provider<SymmetricCipherSuit> symmetricCipherSuitProvider,
      Provider<DatabaseKeyStore> databaseKeyStoreProvider) {
    this.contextProvider = contextProvider;
    this.symmetricCipherSuitProvider = symmetricCipherSuitProvider;
    this.databaseKeyStoreProvider = databaseKeyStoreProvider;
  }

  @Override
  public DatabaseProviderImpl get() {
    // Java evaluates the three provider calls left to right: the Context first, then the cipher
    // suit, then the key store.
    return newInstance(contextProvider.get(), symmetricCipherSuitProvider.get(), databaseKeyStoreProvider.get());
  }

  public static DatabaseProviderImplFactory create(Provider<Context> contextProvider,
      Provider<SymmetricCipherSuit> symmetricCipherSuitProvider,
      Provider<DatabaseKeyStore> databaseKeyStoreProvider) {
    return new DatabaseProviderImplFactory(contextProvider, symmetricCipherSuitProvider, databaseKeyStoreProvider);
  }

  /**
   * The argument order must match the DatabaseProviderImpl constructor: context, cipher suit, key
   * store.
   */
  public static DatabaseProviderImpl newInstance(Context context, SymmetricCipherSuit symmetricCipherSuit,
      DatabaseKeyStore databaseKeyStore) {
    return new DatabaseProviderImpl(context, symmetricCipherSuit, databaseKeyStore);
  }
}
