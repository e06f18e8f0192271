/*
 * Supplies the DradaRelApi service from a Retrofit instance: get() takes the Retrofit from its
 * provider, and provideApiService() delegates to Creative.INSTANCE.
 */
package app.routing2;

import app.pay.trace.DradaRelApi;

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
public final class ApiServiceFactory implements Factory<DradaRelApi> {
  public final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DradaRelApi get() {
    // The Retrofit provider is queried again each time get() runs.
    return provideApiService(retrofitProvider.get());
  }

  public static ApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  public static DradaRelApi provideApiService(Retrofit retrofit) {
    // A null from Creative makes checkNotNullFromProvides throw a NullPointerException instead of
    // passing null on to whatever injects the service.
    return Preconditions.checkNotNullFromProvides(Creative.INSTANCE.provideApiService(retrofit));
  }
}
