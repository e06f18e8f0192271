/*
 * Builds PayFirebaseTokenProvider objects for Dagger from a provider of AppCoroutineScope. get
 * resolves the scope at call time and passes it to newInstance, which calls the constructor. The
 * singleton scope is only recorded in metadata; this factory returns a new token provider on each
 * get.
 */
package com.pririnor.payapp.firebase.fcm;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PayFirebaseTokenProviderFactory implements Factory<PayFirebaseTokenProvider> {
  public final Provider<AppCoroutineScope> appScopeProvider;

  public PayFirebaseTokenProviderFactory(Provider<AppCoroutineScope> appScopeProvider) {
    this.appScopeProvider = appScopeProvider;
  }

  public static PayFirebaseTokenProviderFactory create(Provider<AppCoroutineScope> appScopeProvider) {
    return new PayFirebaseTokenProviderFactory(appScopeProvider);
  }

  public static PayFirebaseTokenProvider newInstance(AppCoroutineScope appScope) {
    // The scope is the only constructor argument, so the token provider's coroutine work is tied
    // to whatever scope the provider supplies.
    return new PayFirebaseTokenProvider(appScope);
  }

  @Override
  public PayFirebaseTokenProvider get() {
    return newInstance(appScopeProvider.get());
  }
}
