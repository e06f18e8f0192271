/*
 * Builds a Retrofit from a base Retrofit.Builder and an ApiRouter: get() draws one value from each
 * provider and passes them to provideRetrofit, which delegates to
 * CouponNetworkModule.INSTANCE.provideBaseRetrofit. Its qualifier metadata names
 * CouponBrandModule, the same name carried by CouponBrandRepositoryFactory, and it mirrors
 * CouponGiftRetrofitFactory except for that qualifier and the module method it calls.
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
@QualifierMetadata("com.pririnor.payapp.feature.coupon.core.di.CouponBrandModule")
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class CouponRetrofitFactory implements Factory<Retrofit> {
  public final Provider<Retrofit.Builder> baseRetrofitBuilderProvider;

  public final Provider<ApiRouter> apiRouterProvider;

  public CouponRetrofitFactory(Provider<Retrofit.Builder> baseRetrofitBuilderProvider,
      Provider<ApiRouter> apiRouterProvider) {
    this.baseRetrofitBuilderProvider = baseRetrofitBuilderProvider;
    this.apiRouterProvider = apiRouterProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(baseRetrofitBuilderProvider.get(), apiRouterProvider.get());
  }

  public static CouponRetrofitFactory create(Provider<Retrofit.Builder> baseRetrofitBuilderProvider,
      Provider<ApiRouter> apiRouterProvider) {
    return new CouponRetrofitFactory(baseRetrofitBuilderProvider, apiRouterProvider);
  }

  /**
   * A null from provideBaseRetrofit surfaces as a NullPointerException rather than as a null
   * Retrofit.
   */
  public static Retrofit provideRetrofit(Retrofit.Builder baseRetrofitBuilder, ApiRouter apiRouter) {
    return Preconditions.checkNotNullFromProvides(CouponNetworkModule.INSTANCE.provideBaseRetrofit(baseRetrofitBuilder, apiRouter));
  }
}
