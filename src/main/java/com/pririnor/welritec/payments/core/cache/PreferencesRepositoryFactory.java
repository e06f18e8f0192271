/*
 * Dagger factory for WelriTecPaymentsPreferencesRepositoryImpl: get() asks contextProvider for a
 * Context at call time and passes it to newInstance, which constructs a new repository on every
 * call.
 */
package com.pririnor.welritec.payments.core.cache;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesRepositoryFactory implements Factory<WelriTecPaymentsPreferencesRepositoryImpl> {
  /**
   * Read on each get(), not at construction, so the Context is resolved only when a repository is
   * actually requested.
   */
  public final Provider<Context> contextProvider;

  public PreferencesRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WelriTecPaymentsPreferencesRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesRepositoryFactory create(Provider<Context> contextProvider) {
    return new PreferencesRepositoryFactory(contextProvider);
  }

  /**
   * Lets a caller that already holds a Context build the repository without going through the
   * provider.
   */
  public static WelriTecPaymentsPreferencesRepositoryImpl newInstance(Context context) {
    return new WelriTecPaymentsPreferencesRepositoryImpl(context);
  }
}
