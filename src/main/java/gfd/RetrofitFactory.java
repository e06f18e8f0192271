/*
 * Dagger factory that combines a base Retrofit.Builder and an ApiRouter into a Retrofit through
 * NetworkModule.provideRetrofit. It holds only the two providers and builds nothing until get() is
 * called.
 */
package gfd;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import apiroute2.ApiRouter;

import retrofit2.Retrofit;

@DaggerGenerated
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata("com.pririnor.payapp.common.app.banner.gfd.di.GfdModule")
public final class RetrofitFactory implements Factory<Retrofit> {
  public final Provider<Retrofit.Builder> baseRetrofitBuilderProvider;

  public final Provider<ApiRouter> apiRouterProvider;

  public RetrofitFactory(Provider<Retrofit.Builder> baseRetrofitBuilderProvider,
      Provider<ApiRouter> apiRouterProvider) {
    this.baseRetrofitBuilderProvider = baseRetrofitBuilderProvider;
    this.apiRouterProvider = apiRouterProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are resolved on every call, the builder first and then the router, and the
    // factory caches nothing.
    return provideRetrofit(baseRetrofitBuilderProvider.get(), apiRouterProvider.get());
  }

  public static RetrofitFactory create(Provider<Retrofit.Builder> baseRetrofitBuilderProvider,
      Provider<ApiRouter> apiRouterProvider) {
    return new RetrofitFactory(baseRetrofitBuilderProvider, apiRouterProvider);
  }

  public static Retrofit provideRetrofit(Retrofit.Builder baseRetrofitBuilder,
      ApiRouter apiRouter) {
    // The module method's result is checked for null, so a null Retrofit throws
    // NullPointerException here instead of reaching GfdApi creation or other dependants.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(baseRetrofitBuilder, apiRouter));
  }
}
