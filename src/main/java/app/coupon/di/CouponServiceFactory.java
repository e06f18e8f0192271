/*
 * Supplies a PopularBenefitService: get() takes a Retrofit from providerProvider and hands it to
 * provideCouponService, which delegates to CouponNetworkModule.INSTANCE.providePopularBenefitApi.
 * Its scope metadata names DataLayerScope and its qualifier metadata is empty.
 */
package app.coupon.di;

import com.pririnor.payapp.feature.coupon.core.data.PopularBenefitService;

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
public final class CouponServiceFactory implements Factory<PopularBenefitService> {
  public final Provider<Retrofit> providerProvider;

  public CouponServiceFactory(Provider<Retrofit> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public PopularBenefitService get() {
    return provideCouponService(providerProvider.get());
  }

  public static CouponServiceFactory create(Provider<Retrofit> providerProvider) {
    return new CouponServiceFactory(providerProvider);
  }

  /**
   * The parameter is the Retrofit itself; a null result from providePopularBenefitApi becomes a
   * NullPointerException.
   */
  public static PopularBenefitService provideCouponService(Retrofit provider) {
    return Preconditions.checkNotNullFromProvides(CouponNetworkModule.INSTANCE.providePopularBenefitApi(provider));
  }
}
