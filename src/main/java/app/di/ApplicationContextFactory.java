/*
 * Supplies the application Context by calling the static ApplicationModule.provideContext and
 * rejecting a null result. The factory has no state, so create() returns one shared instance, and
 * each get() goes back to the module.
 */
package app.di;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationContextFactory implements Factory<Context> {
  @Override
  public Context get() {
    return provideContext();
  }

  public static ApplicationContextFactory create() {
    return ApplicationContextHolder.getInstance();
  }

  public static Context provideContext() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.provideContext());
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first used, which happens on the first
   * create() call.
   */
  public static final class ApplicationContextHolder {
    public static final ApplicationContextFactory INSTANCE = new ApplicationContextFactory();

    public static ApplicationContextFactory getInstance() {
      return INSTANCE;
    }
  }
}
