/*
 * Builds the DecorationWalletUserImageStore from the application context and a DispatcherProvider.
 * get() takes one value from each provider and passes them to newInstance, which calls the store's
 * constructor. The qualifier metadata marks the context as the application context.
 */
package com.pririnor.payapp.feature.wallet.ui.decoration;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.di.factory.DispatcherProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DecorationWalletUserImageStoreFactory implements Factory<DecorationWalletUserImageStore> {
  public final Provider<Context> contextProvider;

  /**
   * Yields the DispatcherProvider that the store receives as its second constructor argument.
   */
  public final Provider<DispatcherProvider> storeProvider;

  public DecorationWalletUserImageStoreFactory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> storeProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public DecorationWalletUserImageStore get() {
    // Both providers are read on each call; no store is cached here.
    return newInstance(contextProvider.get(), storeProvider.get());
  }

  public static DecorationWalletUserImageStoreFactory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> storeProvider) {
    return new DecorationWalletUserImageStoreFactory(contextProvider, storeProvider);
  }

  /**
   * Used when the caller already holds both values; the argument order must match the store's
   * constructor.
   */
  public static DecorationWalletUserImageStore newInstance(Context context,
      DispatcherProvider store) {
    return new DecorationWalletUserImageStore(context, store);
  }
}
