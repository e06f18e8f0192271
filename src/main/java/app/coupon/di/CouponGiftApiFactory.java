/*
 * Supplies a GiftPlayerApi: get() fetches a Retrofit from retrofitProvider and passes it to
 * provideCouponGiftApi, which delegates to CouponNetworkModule.INSTANCE.provideSecondaryApi. The
 * annotation metadata ties this binding to CouponGiftModule, the same name found on
 * CouponGiftRetrofitFactory, which builds a Retrofit through provideSecondaryRetrofit.
 */
package app.coupon.di;

import com.pririnor.payapp.feature.coupon.core.data.GiftPlayerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.coupon.core.di.CouponGiftModule")
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class CouponGiftApiFactory implements Factory<GiftPlayerApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CouponGiftApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GiftPlayerApi get() {
    return provideCouponGiftApi(retrofitProvider.get());
  }

  public static CouponGiftApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new CouponGiftApiFactory(retrofitProvider);
  }

  /**
   * A null result from provideSecondaryApi raises NullPointerException here rather than reaching
   * callers.
   */
  public static GiftPlayerApi provideCouponGiftApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CouponNetworkModule.INSTANCE.provideSecondaryApi(retrofit));
  }
}
