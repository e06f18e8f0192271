/*
 * Builds AppsFlyerHandler objects from a single Context, which the qualifier metadata marks as the
 * Hilt application context. get() takes the context from its provider and passes it to
 * newInstance, which calls the constructor. create builds the factory, and newInstance builds a
 * handler from a context already in hand.
 */
package com.pririnor.payapp.common.analytics.appsflyer;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded here as metadata only. get() keeps no instance and builds a new
 * handler on every call, so one shared handler depends on the component that wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppsFlyerHandlerFactory implements Factory<AppsFlyerHandler> {
  public final Provider<Context> contextProvider;

  public AppsFlyerHandlerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyerHandler get() {
    return newInstance(contextProvider.get());
  }

  public static AppsFlyerHandlerFactory create(Provider<Context> contextProvider) {
    return new AppsFlyerHandlerFactory(contextProvider);
  }

  public static AppsFlyerHandler newInstance(Context context) {
    return new AppsFlyerHandler(context);
  }
}
