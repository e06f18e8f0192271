/*
 * Supplies DashboardWebPageRouter to the Dagger graph. get pulls an ApiRouterFacade from the
 * stored provider and hands it to the constructor through newInstance. create wraps a provider for
 * the component to hold.
 */
package dashboard;

import apiroute2.ApiRouterFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("apiroute.ApiRouteMarker")
@DaggerGenerated
public final class DashboardWebPageRouter_Factory implements Factory<DashboardWebPageRouter> {
  public final Provider<ApiRouterFacade> apiRouterAccessorProvider;

  public DashboardWebPageRouter_Factory(Provider<ApiRouterFacade> apiRouterAccessorProvider) {
    this.apiRouterAccessorProvider = apiRouterAccessorProvider;
  }

  @Override
  public DashboardWebPageRouter get() {
    // The provider is asked on every call, so each get builds a new router. The empty
    // ScopeMetadata marks this binding as unscoped.
    return newInstance(apiRouterAccessorProvider.get());
  }

  public static DashboardWebPageRouter_Factory create(Provider<ApiRouterFacade> apiRouterAccessorProvider) {
    return new DashboardWebPageRouter_Factory(apiRouterAccessorProvider);
  }

  public static DashboardWebPageRouter newInstance(ApiRouterFacade apiRouterAccessor) {
    return new DashboardWebPageRouter(apiRouterAccessor);
  }
}
