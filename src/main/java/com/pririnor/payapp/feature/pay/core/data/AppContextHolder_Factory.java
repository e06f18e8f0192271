/*
 * Supplies a ContextRawResourceReader built around a Context taken from a single provider. get
 * reads that provider and passes the Context through newInstance to the reader's constructor.
 */
package com.pririnor.payapp.feature.pay.core.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope and the ApplicationContext qualifier appear here only as metadata. get below
 * still builds a new reader on every call, so a single shared reader must come from whatever wraps
 * this factory. The Context supplied is the one bound under that qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppContextHolder_Factory implements Factory<ContextRawResourceReader> {
  public final Provider<Context> appContextProvider;

  public AppContextHolder_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ContextRawResourceReader get() {
    return newInstance(appContextProvider.get());
  }

  public static AppContextHolder_Factory create(Provider<Context> appContextProvider) {
    return new AppContextHolder_Factory(appContextProvider);
  }

  public static ContextRawResourceReader newInstance(Context appContext) {
    return new ContextRawResourceReader(appContext);
  }
}
