/*
 * Supplies the Retrofit instance used for bill validation. It combines a base Retrofit.Builder
 * with an ApiRouter through ValidatorNetworkModule.provideRetrofit. The qualifier metadata lists
 * two qualifiers, and the result is the type ValidatorRepositoryFactory consumes.
 */
package app.validator;

import apiroute2.ApiRouter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata({
    "com.pririnor.payapp.feature.lens.core.validator.di.MpmBillValidationModule",
    "com.pririnor.payapp.feature.lens.core.validator.di.MpmModule"
})
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class RetrofitFactory implements Factory<Retrofit> {
  public final Provider<Retrofit.Builder> baseRetrofitBuilderProvider;

  public final Provider<ApiRouter> apiRouterProvider;

  public RetrofitFactory(Provider<Retrofit.Builder> baseRetrofitBuilderProvider,
      Provider<ApiRouter> apiRouterProvider) {
    this.baseRetrofitBuilderProvider = baseRetrofitBuilderProvider;
    this.apiRouterProvider = apiRouterProvider;
  }

  public static RetrofitFactory create(Provider<Retrofit.Builder> baseRetrofitBuilderProvider,
      Provider<ApiRouter> apiRouterProvider) {
    return new RetrofitFactory(baseRetrofitBuilderProvider, apiRouterProvider);
  }

  public static Retrofit newInstance(Retrofit.Builder baseRetrofitBuilder, ApiRouter apiRouter) {
    // A null result from provideRetrofit becomes a NullPointerException here, so a bad module
    // method fails at creation time.
    return Preconditions.checkNotNullFromProvides(ValidatorNetworkModule.INSTANCE.provideRetrofit(baseRetrofitBuilder, apiRouter));
  }

  @Override
  public Retrofit get() {
    // Both providers are called on every get, in the order builder then router. Sharing a builder
    // or router across calls depends on how those providers are scoped, not on this factory.
    return newInstance(baseRetrofitBuilderProvider.get(), apiRouterProvider.get());
  }
}
