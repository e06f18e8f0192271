/*
 * Stateless Dagger factory for the qualified, Singleton-scoped OkHttpClient.Builder. It comes from
 * TransportNetworkModule.provideBaseHttpClientBuilder, which takes no interceptors as arguments.
 * create() returns the holder's shared instance.
 */
package app.payment.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * The qualifier keeps this builder apart from the unqualified one OkHttpBuilderFactory supplies,
 * so both can exist in one graph.
 */
@DaggerGenerated
@QualifierMetadata("com.pririnor.welritec.payments.transport.di.EzlApiModule")
@ScopeMetadata("javax.inject.Singleton")
public final class OkHttpBuilderProviderFactory implements Factory<OkHttpClient.Builder> {
  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpBuilderInstance();
  }

  public static OkHttpBuilderProviderFactory create() {
    return OkHttpBuilderProviderHolder.getInstance();
  }

  public static OkHttpClient.Builder provideOkHttpBuilderInstance() {
    return Preconditions.checkNotNullFromProvides(TransportNetworkModule.INSTANCE.provideBaseHttpClientBuilder());
  }

  public static final class OkHttpBuilderProviderHolder {
    public static final OkHttpBuilderProviderFactory INSTANCE = new OkHttpBuilderProviderFactory();

    public static OkHttpBuilderProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}
