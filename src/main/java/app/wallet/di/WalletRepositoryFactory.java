/*
 * Supplies WalletDataSource2 to Dagger. get() takes a DataLayerManager from the injected provider
 * and passes it to the static provideRepository, which calls WalletDataModule2.INSTANCE and
 * rejects a null result. This factory caches nothing, so each get() call asks the provider again
 * and reruns the module method.
 */
package app.wallet.di;

import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datalayer.DataLayerManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WalletRepositoryFactory implements Factory<WalletDataSource2> {
  /**
   * Read on every get() call rather than once at construction.
   */
  public final Provider<DataLayerManager> sourceProvider;

  public WalletRepositoryFactory(Provider<DataLayerManager> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public WalletDataSource2 get() {
    return provideRepository(sourceProvider.get());
  }

  public static WalletRepositoryFactory create(Provider<DataLayerManager> sourceProvider) {
    return new WalletRepositoryFactory(sourceProvider);
  }

  public static WalletDataSource2 provideRepository(DataLayerManager source) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // WalletDataSource2 reaching callers.
    return Preconditions.checkNotNullFromProvides(WalletDataModule2.INSTANCE.provideWalletDataRepository(source));
  }
}
