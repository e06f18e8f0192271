/*
 * Supplies the Retrofit instance from a base Retrofit.Builder and an ApiRouter. get() pulls both
 * from their providers, and provideRetrofit() leaves the building to Creative.INSTANCE, failing on
 * a null result. The ApiRouter type is the one ApiRouterFactory yields, and the Retrofit type is
 * what ApiServiceFactory consumes.
 */
package app.routing2;

import apiroute2.ApiRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata("com.pririnor.payapp.common.analytics.dradarel.di.DradaRelModule")
@DaggerGenerated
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
    // The providers are queried in argument order on every call: the builder first, then the
    // router.
    return provideRetrofit(baseRetrofitBuilderProvider.get(), apiRouterProvider.get());
  }

  public static RetrofitFactory create(Provider<Retrofit.Builder> baseRetrofitBuilderProvider,
      Provider<ApiRouter> apiRouterProvider) {
    return new RetrofitFactory(baseRetrofitBuilderProvider, apiRouterProvider);
  }

  public static Retrofit provideRetrofit(Retrofit.Builder baseRetrofitBuilder, ApiRouter apiRouter) {
    // A null from Creative.provideRetrofit raises a NullPointerException here rather than later
    // inside code that uses Retrofit.
    return Preconditions.checkNotNullFromProvides(Creative.INSTANCE.provideRetrofit(baseRetrofitBuilder, apiRouter));
  }
}
