/*
 * Supplies the MpmValidationRepository for dependency injection. Each get call takes a
 * DataLayerManager from the stored provider and passes it to provideRepository. provideRepository
 * delegates to ValidatorProvider.INSTANCE.provideValidationRepository.
 */
package app.validator;

import com.pririnor.payapp.feature.lens.core.validator.repository.MpmValidationRepository;
import datalayer.DataLayerManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryFactory implements Factory<MpmValidationRepository> {
  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public RepositoryFactory(Provider<DataLayerManager> dataLayerManagerProvider) {
    this.dataLayerManagerProvider = dataLayerManagerProvider;
  }

  public static RepositoryFactory create(Provider<DataLayerManager> dataLayerManagerProvider) {
    return new RepositoryFactory(dataLayerManagerProvider);
  }

  public static MpmValidationRepository provideRepository(DataLayerManager dataLayerManager) {
    // checkNotNullFromProvides makes a null from the module method fail right here, with a
    // NullPointerException, instead of reaching the code that injects the repository.
    return Preconditions.checkNotNullFromProvides(ValidatorProvider.INSTANCE.provideValidationRepository(dataLayerManager));
  }

  @Override
  public MpmValidationRepository get() {
    return provideRepository(dataLayerManagerProvider.get());
  }
}
