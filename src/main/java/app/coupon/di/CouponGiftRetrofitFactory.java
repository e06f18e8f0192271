/*
 * Builds a Retrofit by combining a base Retrofit.Builder with an ApiRouter: get() draws one value
 * from each provider and passes both to provideGiftRetrofit, which delegates to
 * CouponNetworkModule.INSTANCE.provideSecondaryRetrofit. ApiRouter is the type RoutingFactory
 * produces, and Retrofit is the type CouponGiftApiFactory consumes to make a GiftPlayerApi.
 */
package app.coupon.di;

import apiroute2.ApiRouter;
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
public final class CouponGiftRetrofitFactory implements Factory<Retrofit> {
  public final Provider<Retrofit.Builder> baseRetrofitBuilderProvider;

  public final Provider<ApiRouter> apiRouterProvider;

  public CouponGiftRetrofitFactory(Provider<Retrofit.Builder> baseRetrofitBuilderProvider,
      Provider<ApiRouter> apiRouterProvider) {
    this.baseRetrofitBuilderProvider = baseRetrofitBuilderProvider;
    this.apiRouterProvider = apiRouterProvider;
  }

  @Override
  public Retrofit get() {
    // The builder provider is queried before the router provider, and both are queried again on
    // every call to get().
    return provideGiftRetrofit(baseRetrofitBuilderProvider.get(), apiRouterProvider.get());
  }

  public static CouponGiftRetrofitFactory create(Provider<Retrofit.Builder> baseRetrofitBuilderProvider,
      Provider<ApiRouter> apiRouterProvider) {
    return new CouponGiftRetrofitFactory(baseRetrofitBuilderProvider, apiRouterProvider);
  }

  /**
   * Both arguments go straight to the module; a null result is rejected with NullPointerException
   * by checkNotNullFromProvides.
   */
  public static Retrofit provideGiftRetrofit(Retrofit.Builder baseRetrofitBuilder, ApiRouter apiRouter) {
    return Preconditions.checkNotNullFromProvides(CouponNetworkModule.INSTANCE.provideSecondaryRetrofit(baseRetrofitBuilder, apiRouter));
  }
}
