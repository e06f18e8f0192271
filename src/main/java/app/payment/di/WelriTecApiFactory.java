/*
 * Dagger factory for an API service interface created from a Retrofit through
 * TransportNetworkModule.provideSecondApiService. Its result is bound under a qualifier naming a
 * different module from the one EzlApiFactory uses.
 */
package app.payment.di;

import dagger.internal.Provider;
import transportapi.WelriTecApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.pririnor.welritec.payments.core.di.WelriTecAppApiModule")
@ScopeMetadata("javax.inject.Singleton")
public final class WelriTecApiFactory implements Factory<WelriTecApi> {
  public final Provider<Retrofit> retrofitProvider;

  public WelriTecApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WelriTecApi get() {
    return provideWelriTecApi(retrofitProvider.get());
  }

  public static WelriTecApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new WelriTecApiFactory(retrofitProvider);
  }

  public static WelriTecApi provideWelriTecApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(TransportNetworkModule.INSTANCE.provideSecondApiService(retrofit));
  }
}
