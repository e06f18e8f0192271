/*
 * Dagger factory with no inputs that returns a HeaderInterceptor from
 * TransportNetworkModule.provideHeaderInterceptor on each get(). Having no state, it lets create()
 * hand out one shared instance.
 */
package app.payment.di;

import com.pririnor.welritec.core.retrofit.HeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreRetrofitApiFactory implements Factory<HeaderInterceptor> {
  @Override
  public HeaderInterceptor get() {
    return provideCoreRetrofitApiInstance();
  }

  public static CoreRetrofitApiFactory create() {
    return CoreRetrofitApiFactoryHolder.getInstance();
  }

  public static HeaderInterceptor provideCoreRetrofitApiInstance() {
    return Preconditions.checkNotNullFromProvides(TransportNetworkModule.INSTANCE.provideHeaderInterceptor());
  }

  /**
   * The nested class is first initialized when create() uses it, so INSTANCE is built lazily and
   * only once, under the JVM's class-initialization locking.
   */
  public static final class CoreRetrofitApiFactoryHolder {
    public static final CoreRetrofitApiFactory INSTANCE = new CoreRetrofitApiFactory();

    public static CoreRetrofitApiFactory getInstance() {
      return INSTANCE;
    }
  }
}
