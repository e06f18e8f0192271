/*
 * Dagger factory for BannerRepository: get() takes a DataLayerManager from its provider and passes
 * it to DataLayerModule.provideBannerRepository. The factory keeps no instance, so each get() asks
 * the provider again and calls the module again.
 */
package gfd;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.BannerRepository;
import datalayer.DataLayerManager;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BannerRepositoryFactory implements Factory<BannerRepository> {
  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public BannerRepositoryFactory(Provider<DataLayerManager> dataLayerManagerProvider) {
    this.dataLayerManagerProvider = dataLayerManagerProvider;
  }

  @Override
  public BannerRepository get() {
    return provideBannerRepository(dataLayerManagerProvider.get());
  }

  public static BannerRepositoryFactory create(Provider<DataLayerManager> dataLayerManagerProvider) {
    return new BannerRepositoryFactory(dataLayerManagerProvider);
  }

  public static BannerRepository provideBannerRepository(DataLayerManager dataLayerManager) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null repository never reaches the caller.
    return Preconditions.checkNotNullFromProvides(DataLayerModule.INSTANCE.provideBannerRepository(dataLayerManager));
  }
}
