/*
 * Provides an ApiRouterFacade built from a DataLayerManager by delegating to
 * SchemeProviders.createApiRouterAccessor. create stores the provider, and get resolves it and
 * calls the static provide method. The qualifier metadata marks the result with SchemeModule,
 * which keeps it apart from other ApiRouterFacade bindings.
 */
package com.pririnor.payapp.common.app.scheme;

import apiroute2.ApiRouterFacade;
import datalayer.DataLayerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pririnor.payapp.common.app.scheme.SchemeModule")
@DaggerGenerated
public final class ApiRouterAccessorFactory implements Factory<ApiRouterFacade> {
  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public ApiRouterAccessorFactory(Provider<DataLayerManager> dataLayerManagerProvider) {
    this.dataLayerManagerProvider = dataLayerManagerProvider;
  }

  @Override
  public ApiRouterFacade get() {
    return provideApiRouterAccessor(dataLayerManagerProvider.get());
  }

  public static ApiRouterAccessorFactory create(
      Provider<DataLayerManager> dataLayerManagerProvider) {
    return new ApiRouterAccessorFactory(dataLayerManagerProvider);
  }

  public static ApiRouterFacade provideApiRouterAccessor(DataLayerManager dataLayerManager) {
    // If the creator returns null, a NullPointerException is raised here so that null never
    // reaches the code being injected.
    return Preconditions.checkNotNullFromProvides(SchemeProviders.INSTANCE.createApiRouterAccessor(dataLayerManager));
  }
}
