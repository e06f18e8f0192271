/*
 * Supplies a CouponBrandApi: get() asks retrofitProvider for a Retrofit on each call and passes it
 * to the static provideCouponBrandRepository, which delegates the construction to
 * CouponNetworkModule.INSTANCE.provideCouponWebApi. Its qualifier metadata names CouponBrandModule
 * and its scope metadata names DataLayerScope.
 */
package app.coupon.di;

import com.pririnor.payapp.feature.coupon.core.data.CouponBrandApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.coupon.core.di.CouponBrandModule")
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class CouponBrandRepositoryFactory implements Factory<CouponBrandApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CouponBrandRepositoryFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CouponBrandApi get() {
    return provideCouponBrandRepository(retrofitProvider.get());
  }

  public static CouponBrandRepositoryFactory create(Provider<Retrofit> retrofitProvider) {
    return new CouponBrandRepositoryFactory(retrofitProvider);
  }

  /**
   * Callable without a factory instance; a null from provideCouponWebApi is turned into a
   * NullPointerException by checkNotNullFromProvides.
   */
  public static CouponBrandApi provideCouponBrandRepository(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CouponNetworkModule.INSTANCE.provideCouponWebApi(retrofit));
  }
}
