/*
 * Builds FdsUnlocker objects for Dagger from a single WebStorageProvider. get() resolves the
 * provider on each call and passes the result through newInstance, so every call returns a new
 * FdsUnlocker. No scope is recorded.
 */
package com.pririnor.payapp.feature.pay.ui.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.http3.WebStorageProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionKeyHelperFactory implements Factory<FdsUnlocker> {
  public final Provider<WebStorageProvider> dependencyProvider;

  public SessionKeyHelperFactory(Provider<WebStorageProvider> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public FdsUnlocker get() {
    return newInstance(dependencyProvider.get());
  }

  public static SessionKeyHelperFactory create(Provider<WebStorageProvider> dependencyProvider) {
    return new SessionKeyHelperFactory(dependencyProvider);
  }

  public static FdsUnlocker newInstance(WebStorageProvider dependency) {
    return new FdsUnlocker(dependency);
  }
}
