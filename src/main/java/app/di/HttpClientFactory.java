/*
 * Supplies a LoginManager from the static ApplicationModule.provideLoginDelegator. create() always
 * returns the same stateless holder instance. Each get() calls the module again, so sharing one
 * LoginManager depends on whatever wraps this factory.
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
public final class HttpClientFactory implements Factory<LoginManager> {
  @Override
  public LoginManager get() {
    return provideClient();
  }

  public static HttpClientFactory create() {
    return HttpClientHolder.getInstance();
  }

  /**
   * Preconditions throws when the module yields null.
   */
  public static LoginManager provideClient() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.provideLoginDelegator());
  }

  public static final class HttpClientHolder {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public static HttpClientFactory getInstance() {
      return INSTANCE;
    }
  }
}
