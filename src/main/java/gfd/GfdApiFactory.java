/*
 * Dagger factory that builds the GfdApi from a Retrofit instance through
 * NetworkModule.provideGfdApi. get() pulls Retrofit from its provider on each call and keeps
 * nothing between calls.
 */
package gfd;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.pririnor.payapp.common.app.banner.gfd.data.GfdApi;

import retrofit2.Retrofit;

@DaggerGenerated
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata("com.pririnor.payapp.common.app.banner.gfd.di.GfdModule")
public final class GfdApiFactory implements Factory<GfdApi> {
  public final Provider<Retrofit> retrofitProvider;

  public GfdApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GfdApi get() {
    return provideGfdApi(retrofitProvider.get());
  }

  public static GfdApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new GfdApiFactory(retrofitProvider);
  }

  public static GfdApi provideGfdApi(Retrofit retrofit) {
    // A null result from the module method is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGfdApi(retrofit));
  }
}
