package app.engage.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.v_2;

import datalayer.DataLayerManager;

import com.pririnor.payapp.common.app.engage.data.EngageRepository;

@e_2
@v_2
@ScopeMetadata
public final class EngageDataFactory implements Factory<EngageRepository> {
  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public EngageDataFactory(Provider<DataLayerManager> dataLayerManagerProvider) {
    this.dataLayerManagerProvider = dataLayerManagerProvider;
  }

  /**
   * Static entry point that wraps the provider without calling it.
   */
  public static EngageDataFactory create(Provider<DataLayerManager> dataLayerManagerProvider) {
    return new EngageDataFactory(dataLayerManagerProvider);
  }

  public static EngageRepository provideEngageRepository(DataLayerManager dataLayerManager) {
    return r_2.f(EngageRepositoryModule.INSTANCE.provideEngageRepository(dataLayerManager));
  }

  @Override
  public EngageRepository get() {
    // Each get() asks the provider for a DataLayerManager and builds a repository from it. This
    // factory keeps no cached instance itself.
    return provideEngageRepository(dataLayerManagerProvider.get());
  }
}
