/*
 * Produces the FriendsModule-qualified ApiRouterFacade from a DataLayerManager. get() pulls a
 * manager from localProvider and passes it to provideFriendsLocal; create and the constructor only
 * store that provider. The scope metadata is empty, so the binding is unscoped and every get()
 * call runs the ApiSpecModule method again.
 */
package app.routing.di;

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
@QualifierMetadata(value = "com.pririnor.payapp.feature.webview.di.FriendsModule")
public final class FriendsLocalFactory implements Factory<ApiRouterFacade> {
  public final Provider<DataLayerManager> localProvider;

  public FriendsLocalFactory(Provider<DataLayerManager> localProvider) {
    this.localProvider = localProvider;
  }

  public static FriendsLocalFactory create(Provider<DataLayerManager> localProvider) {
    return new FriendsLocalFactory(localProvider);
  }

  /**
   * Static, so it needs no factory instance. The facade comes from ApiSpecModule.INSTANCE and is
   * passed through Preconditions.checkNotNullFromProvides.
   */
  public static ApiRouterFacade provideFriendsLocal(DataLayerManager local) {
    return Preconditions.checkNotNullFromProvides(ApiSpecModule.INSTANCE.provideApiSpec(local));
  }

  @Override
  public ApiRouterFacade get() {
    // localProvider.get() runs first on each call, so a failure while building the manager
    // surfaces before ApiSpecModule is reached.
    return provideFriendsLocal(localProvider.get());
  }
}
