/*
 * Dagger factory that builds the EzlApi service from a Retrofit through
 * TransportNetworkModule.provideApiService.
 */
package app.payment.di;

import dagger.internal.Provider;
import transportapi.EzlApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.pririnor.welritec.payments.transport.di.EzlApiModule")
@ScopeMetadata("javax.inject.Singleton")
public final class EzlApiFactory implements Factory<EzlApi> {
  public final Provider<Retrofit> retrofitProvider;

  public EzlApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EzlApi get() {
    return provideEzlApi(retrofitProvider.get());
  }

  public static EzlApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new EzlApiFactory(retrofitProvider);
  }

  public static EzlApi provideEzlApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(TransportNetworkModule.INSTANCE.provideApiService(retrofit));
  }
}
