/*
 * Dagger factory producing an ApiRouterFacade from a DataLayerManager through
 * DataLayerModule.provideApiRouterFacade. The factory keeps no result, so every get() resolves the
 * provider and calls the module anew.
 */
package gfd;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import apiroute2.ApiRouterFacade;
import datalayer.DataLayerManager;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.pririnor.payapp.common.app.banner.gfd.di.GfdModule")
public final class DataLayerFactory implements Factory<ApiRouterFacade> {
  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public DataLayerFactory(Provider<DataLayerManager> dataLayerManagerProvider) {
    this.dataLayerManagerProvider = dataLayerManagerProvider;
  }

  @Override
  public ApiRouterFacade get() {
    return provideDataLayer(dataLayerManagerProvider.get());
  }

  public static DataLayerFactory create(Provider<DataLayerManager> dataLayerManagerProvider) {
    return new DataLayerFactory(dataLayerManagerProvider);
  }

  public static ApiRouterFacade provideDataLayer(DataLayerManager dataLayerManager) {
    // A null return from the module method becomes a NullPointerException here instead of a null
    // binding handed to dependants.
    return Preconditions.checkNotNullFromProvides(DataLayerModule.INSTANCE.provideApiRouterFacade(dataLayerManager));
  }
}
