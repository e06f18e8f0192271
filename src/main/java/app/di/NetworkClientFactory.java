/*
 * Supplies a LoginManager through ApplicationModule.Companion.provideLoginDelegator, with a null
 * check. Being stateless, the factory is shared as a single holder instance returned by create(),
 * while get() builds through the module on each call.
 */
package app.di;

import app.bridge.LoginManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkClientFactory implements Factory<LoginManager> {
  @Override
  public LoginManager get() {
    return provideClient();
  }

  public static NetworkClientFactory create() {
    return NetworkClientHolder.getInstance();
  }

  /**
   * Throws instead of returning null if the module gives nothing.
   */
  public static LoginManager provideClient() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideLoginDelegator());
  }

  public static final class NetworkClientHolder {
    public static final NetworkClientFactory INSTANCE = new NetworkClientFactory();

    public static NetworkClientFactory getInstance() {
      return INSTANCE;
    }
  }
}
