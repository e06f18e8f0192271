/*
 * Supplies a DataLayerRepository built around a DataLayerManager. get() fetches the manager from
 * its provider, and provideDataLayerRepository() hands it to AdapterBinding.INSTANCE for
 * construction.
 */
package app.routing2;

import datalayer.DataLayerManager;
import dradarel.DataLayerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataLayerRepositoryFactory implements Factory<DataLayerRepository> {
  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public DataLayerRepositoryFactory(Provider<DataLayerManager> dataLayerManagerProvider) {
    this.dataLayerManagerProvider = dataLayerManagerProvider;
  }

  @Override
  public DataLayerRepository get() {
    // The manager provider is asked afresh on every call to get().
    return provideDataLayerRepository(dataLayerManagerProvider.get());
  }

  public static DataLayerRepositoryFactory create(
      Provider<DataLayerManager> dataLayerManagerProvider) {
    return new DataLayerRepositoryFactory(dataLayerManagerProvider);
  }

  public static DataLayerRepository provideDataLayerRepository(DataLayerManager dataLayerManager) {
    // checkNotNullFromProvides turns a null result from AdapterBinding into a
    // NullPointerException, so a repository that reaches the caller is never null.
    return Preconditions.checkNotNullFromProvides(AdapterBinding.INSTANCE.provideDataLayerRepository(dataLayerManager));
  }
}
