/*
 * Supplies an ApiRouterFacade for dependency injection. It takes a DataLayerManager from the
 * stored provider and passes it to ValidatorProvider.INSTANCE.provideApiRouting. It builds on the
 * same DataLayerManager input that RepositoryFactory uses for the validation repository.
 */
package app.validator;

import apiroute2.ApiRouterFacade;
import datalayer.DataLayerManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.lens.core.validator.di.MpmModule")
@ScopeMetadata
public final class ValidatorFactory implements Factory<ApiRouterFacade> {
  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public ValidatorFactory(Provider<DataLayerManager> dataLayerManagerProvider) {
    this.dataLayerManagerProvider = dataLayerManagerProvider;
  }

  public static ValidatorFactory create(Provider<DataLayerManager> dataLayerManagerProvider) {
    return new ValidatorFactory(dataLayerManagerProvider);
  }

  public static ApiRouterFacade provideValidator(DataLayerManager dataLayerManager) {
    // checkNotNullFromProvides rejects a null facade from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ValidatorProvider.INSTANCE.provideApiRouting(dataLayerManager));
  }

  @Override
  public ApiRouterFacade get() {
    // A new DataLayerManager lookup happens on each get.
    return provideValidator(dataLayerManagerProvider.get());
  }
}
