/*
 * Supplies a NearbyCouponService: get() obtains a Retrofit from retrofitProvider and passes it to
 * provideCouponOrderApi, which delegates to CouponNetworkModule.INSTANCE.provideNearbyCouponApi.
 * Its qualifier metadata is empty while its scope metadata names DataLayerScope.
 */
package app.coupon.di;

import com.pririnor.payapp.feature.coupon.core.data.NearbyCouponService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class CouponOrderApiFactory implements Factory<NearbyCouponService> {
  public final Provider<Retrofit> retrofitProvider;

  public CouponOrderApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NearbyCouponService get() {
    return provideCouponOrderApi(retrofitProvider.get());
  }

  public static CouponOrderApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new CouponOrderApiFactory(retrofitProvider);
  }

  /**
   * Static, so it can be called without a factory instance; a null from provideNearbyCouponApi
   * becomes a NullPointerException.
   */
  public static NearbyCouponService provideCouponOrderApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CouponNetworkModule.INSTANCE.provideNearbyCouponApi(retrofit));
  }
}
