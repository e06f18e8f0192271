/*
 * Creates LocationRetriever instances from an application Context and a PermissionGranter. As the
 * qualifier metadata records, the Context dependency is bound with the Hilt ApplicationContext
 * qualifier, so the injected Context is the application-level one. Both providers are stored
 * untouched and resolved only when get() runs.
 */
package com.pririnor.payapp.common.app.location;

import android.content.Context;

import com.pririnor.payapp.common.permission.PermissionGranter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocationRetrieverFactory implements Factory<LocationRetriever> {
  /**
   * Resolved on each get() call, and the ApplicationContext qualifier selects which Context
   * binding fills it.
   */
  public final Provider<Context> appContextProvider;

  public final Provider<PermissionGranter> permissionGranterProvider;

  public LocationRetrieverFactory(Provider<Context> appContextProvider,
      Provider<PermissionGranter> permissionGranterProvider) {
    this.appContextProvider = appContextProvider;
    this.permissionGranterProvider = permissionGranterProvider;
  }

  @Override
  public LocationRetriever get() {
    // The context comes first and the permission granter second, matching the retriever
    // constructor, and nothing is cached.
    return newInstance(appContextProvider.get(), permissionGranterProvider.get());
  }

  public static LocationRetrieverFactory create(Provider<Context> appContextProvider,
      Provider<PermissionGranter> permissionGranterProvider) {
    return new LocationRetrieverFactory(appContextProvider, permissionGranterProvider);
  }

  public static LocationRetriever newInstance(Context appContext,
      PermissionGranter permissionGranter) {
    return new LocationRetriever(appContext, permissionGranter);
  }
}
