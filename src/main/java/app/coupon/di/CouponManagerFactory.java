/*
 * Supplies an ApiRouterFacade from a DataLayerManager: get() pulls the manager from
 * dataLayerManagerProvider and passes it to provideCouponManager, which delegates to
 * CouponProvidersModule.INSTANCE.provideApiClient. Unlike the Retrofit-based factories here, its
 * scope metadata is empty and names no scope.
 */
package app.coupon.di;

import apiroute2.ApiRouterFacade;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datalayer.DataLayerManager;

@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.coupon.core.di.CouponModule")
@ScopeMetadata
public final class CouponManagerFactory implements Factory<ApiRouterFacade> {
  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public CouponManagerFactory(Provider<DataLayerManager> dataLayerManagerProvider) {
    this.dataLayerManagerProvider = dataLayerManagerProvider;
  }

  @Override
  public ApiRouterFacade get() {
    return provideCouponManager(dataLayerManagerProvider.get());
  }

  public static CouponManagerFactory create(Provider<DataLayerManager> dataLayerManagerProvider) {
    return new CouponManagerFactory(dataLayerManagerProvider);
  }

  /**
   * checkNotNullFromProvides converts a null from provideApiClient into a NullPointerException.
   */
  public static ApiRouterFacade provideCouponManager(DataLayerManager dataLayerManager) {
    return Preconditions.checkNotNullFromProvides(CouponProvidersModule.INSTANCE.provideApiClient(dataLayerManager));
  }
}
