/*
 * Supplies a CouponApi built from a Retrofit instance: get() pulls a Retrofit from
 * retrofitProvider on each call and hands it to the static provideCouponBrandApi, which delegates
 * the construction to CouponNetworkModule.INSTANCE.provideCouponApi.
 */
package app.coupon.di;

import com.pririnor.payapp.feature.coupon.core.data.CouponApi;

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
public final class CouponBrandApiFactory implements Factory<CouponApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CouponBrandApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CouponApi get() {
    return provideCouponBrandApi(retrofitProvider.get());
  }

  public static CouponBrandApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new CouponBrandApiFactory(retrofitProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null,
   * so callers never receive a null CouponApi from this path.
   */
  public static CouponApi provideCouponBrandApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CouponNetworkModule.INSTANCE.provideCouponApi(retrofit));
  }
}
