/*
 * Constructs DatabaseKeyStore objects for Dagger from the application Context. get() reads the
 * Context provider and forwards the value to newInstance. The Singleton scope metadata asks the
 * component for one shared key store; this class keeps no instance and builds a new one per get().
 */
package com.pririnor.payapp.core.storage.database;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DatabaseKeyStoreFactory implements Factory<DatabaseKeyStore> {
  public final Provider<Context> contextProvider;

  public DatabaseKeyStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseKeyStore get() {
    // The Context is resolved lazily on each call, not captured when the factory is constructed.
    return newInstance(contextProvider.get());
  }

  public static DatabaseKeyStoreFactory create(Provider<Context> contextProvider) {
    return new DatabaseKeyStoreFactory(contextProvider);
  }

  public static DatabaseKeyStore newInstance(Context context) {
    return new DatabaseKeyStore(context);
  }
}
