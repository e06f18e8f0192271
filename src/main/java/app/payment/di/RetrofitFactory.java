/*
 * Dagger factory that turns the qualified Retrofit.Builder into a Retrofit through
 * TransportNetworkModule.provideRetrofit. The Singleton scope lets the component keep one
 * Retrofit, and so ask the builder provider only once.
 */
package app.payment.di;

import dagger.internal.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.pririnor.welritec.payments.transport.di.EzlApiModule")
@ScopeMetadata("javax.inject.Singleton")
public final class RetrofitFactory implements Factory<Retrofit> {
  public final Provider<Retrofit.Builder> builderProvider;

  public RetrofitFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(builderProvider.get());
  }

  public static RetrofitFactory create(Provider<Retrofit.Builder> builderProvider) {
    return new RetrofitFactory(builderProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null from the module with NullPointerException.
   */
  public static Retrofit provideRetrofit(Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(TransportNetworkModule.INSTANCE.provideRetrofit(builder));
  }
}
