/*
 * Dagger factory that produces the EngageApi service by passing the provided Retrofit instance to
 * AppLogger's provideEngageRemoteDataSource2.
 */
package app.engage.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;

import retrofit2.Retrofit;

import com.pririnor.payapp.common.app.engage.data.EngageApi;

/**
 * The binding is recorded under DataLayerScope, but get itself calls the provide method every
 * time, so reuse depends on the component's scoping.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class RetrofitServiceFactory implements Factory<EngageApi> {
  public final Provider<Retrofit> retrofitProvider;

  public RetrofitServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static RetrofitServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitServiceFactory(retrofitProvider);
  }

  public static EngageApi provideEngageRemoteDataSource2(Retrofit retrofit) {
    // A null from the module method throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppLogger.INSTANCE.provideEngageRemoteDataSource2(retrofit));
  }

  @Override
  public EngageApi get() {
    return provideEngageRemoteDataSource2(retrofitProvider.get());
  }
}
