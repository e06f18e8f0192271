/*
 * Builds ToastFactory objects for Dagger from the application Context supplied by an injected
 * Provider. get() reads that Provider and passes the context to newInstance(), which calls the
 * constructor.
 */
package com.pririnor.payapp.common.app.toast;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * get() builds a new ToastFactory on each call; any single-instance caching under the Singleton
 * scope is left to the component that wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ToastManagerFactory implements Factory<ToastFactory> {
  public final Provider<Context> contextProvider;

  public ToastManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastFactory get() {
    return newInstance(contextProvider.get());
  }

  public static ToastManagerFactory create(Provider<Context> contextProvider) {
    return new ToastManagerFactory(contextProvider);
  }

  public static ToastFactory newInstance(Context context) {
    return new ToastFactory(context);
  }
}
