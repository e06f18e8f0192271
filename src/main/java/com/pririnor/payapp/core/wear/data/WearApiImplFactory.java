/*
 * Creates WearApiImpl objects for Dagger from the application Context. get() reads the Context
 * provider and passes the value to newInstance. No scope is recorded, so each request yields a new
 * WearApiImpl.
 */
package com.pririnor.payapp.core.wear.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WearApiImplFactory implements Factory<WearApiImpl> {
  public final Provider<Context> contextProvider;

  public WearApiImplFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WearApiImpl get() {
    // The Context is looked up on every call rather than stored when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static WearApiImplFactory create(Provider<Context> contextProvider) {
    return new WearApiImplFactory(contextProvider);
  }

  public static WearApiImpl newInstance(Context context) {
    return new WearApiImpl(context);
  }
}
