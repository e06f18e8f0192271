/*
 * Dagger factory that builds an EngageRepository: get asks the DataLayerManager provider for a
 * manager and passes it to EngageRepositoryModule's provide method.
 */
package app.engage.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;

import datalayer.DataLayerManager;

import com.pririnor.payapp.common.app.engage.data.EngageRepository;

/**
 * No scope is recorded, and this factory caches nothing, so each get call runs the module method
 * again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EngageDataFactory implements Factory<EngageRepository> {
  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public EngageDataFactory(Provider<DataLayerManager> dataLayerManagerProvider) {
    this.dataLayerManagerProvider = dataLayerManagerProvider;
  }

  public static EngageDataFactory create(Provider<DataLayerManager> dataLayerManagerProvider) {
    return new EngageDataFactory(dataLayerManagerProvider);
  }

  public static EngageRepository provideEngageRepository(DataLayerManager dataLayerManager) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(EngageRepositoryModule.INSTANCE.provideEngageRepository(dataLayerManager));
  }

  @Override
  public EngageRepository get() {
    return provideEngageRepository(dataLayerManagerProvider.get());
  }
}
