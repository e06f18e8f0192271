/*
 * Supplies the FriendsModule-qualified ApiRouter by combining an ApiRoutingSpec and a RoutingRule,
 * each from its own provider. get() resolves both providers and hands the pair to
 * provideFriendsRepository, which delegates to RoutingModule.provideRoutes and rejects a null
 * router. The binding carries DataLayerScope metadata, yet this class keeps no instance; reuse
 * within that scope happens outside it.
 */
package app.routing.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import apiroute2.ApiRouter;
import apiroute2.ApiRoutingSpec;
import apiroute2.RoutingRule;

@DaggerGenerated
@ScopeMetadata(value = "com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata(value = "com.pririnor.payapp.feature.webview.di.FriendsModule")
public final class FriendsRepositoryFactory implements Factory<ApiRouter> {
  /**
   * Supplies the ApiRoutingSpec passed first to provideRoutes; repositoryProvider supplies the
   * RoutingRule passed second.
   */
  public final Provider<ApiRoutingSpec> serviceProvider;

  public final Provider<RoutingRule> repositoryProvider;

  public FriendsRepositoryFactory(Provider<ApiRoutingSpec> serviceProvider,
      Provider<RoutingRule> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static FriendsRepositoryFactory create(Provider<ApiRoutingSpec> serviceProvider,
      Provider<RoutingRule> repositoryProvider) {
    return new FriendsRepositoryFactory(serviceProvider, repositoryProvider);
  }

  /**
   * Static form of get(). The router comes from RoutingModule.INSTANCE and is passed through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ApiRouter provideFriendsRepository(ApiRoutingSpec service,
      RoutingRule repository) {
    return Preconditions.checkNotNullFromProvides(RoutingModule.INSTANCE.provideRoutes(service, repository));
  }

  @Override
  public ApiRouter get() {
    // Java evaluates arguments left to right, so the spec provider is queried before the rule
    // provider on every call.
    return provideFriendsRepository(serviceProvider.get(), repositoryProvider.get());
  }
}
