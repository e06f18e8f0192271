/*
 * Supplies a LocationTermsApi: get() obtains a Retrofit from retrofitProvider and passes it to
 * provideCouponProductApi, which delegates to CouponNetworkModule.INSTANCE.provideOnSiteCouponApi.
 * Its qualifier metadata is empty while its scope metadata names DataLayerScope.
 */
package app.coupon.di;

import com.pririnor.payapp.feature.coupon.core.data.LocationTermsApi;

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
public final class CouponProductApiFactory implements Factory<LocationTermsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CouponProductApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationTermsApi get() {
    return provideCouponProductApi(retrofitProvider.get());
  }

  public static CouponProductApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new CouponProductApiFactory(retrofitProvider);
  }

  /**
   * Takes the Retrofit directly, bypassing the provider; a null from provideOnSiteCouponApi is
   * rejected with NullPointerException.
   */
  public static LocationTermsApi provideCouponProductApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CouponNetworkModule.INSTANCE.provideOnSiteCouponApi(retrofit));
  }
}
