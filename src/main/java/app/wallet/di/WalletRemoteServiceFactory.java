/*
 * Supplies WalletApi to Dagger. get() takes a Retrofit from the injected provider and passes it to
 * the static provideRemoteService, which calls WalletRemoteModule2.INSTANCE and rejects a null
 * result. The scope metadata names DataLayerScope, but this factory keeps no result itself, so
 * each get() call runs the module method again.
 */
package app.wallet.di;

import com.pririnor.payapp.feature.wallet.core.data.remote.WalletApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class WalletRemoteServiceFactory implements Factory<WalletApi> {
  /**
   * Queried once on every get() call; the factory never stores the Retrofit it receives.
   */
  public final Provider<Retrofit> retrofitProvider;

  public WalletRemoteServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletApi get() {
    return provideRemoteService(retrofitProvider.get());
  }

  public static WalletRemoteServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new WalletRemoteServiceFactory(retrofitProvider);
  }

  public static WalletApi provideRemoteService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never get a null WalletApi.
    return Preconditions.checkNotNullFromProvides(WalletRemoteModule2.INSTANCE.provideWalletRemoteService(retrofit));
  }
}
