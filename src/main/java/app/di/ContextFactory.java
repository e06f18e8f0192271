/*
 * Supplies a Context through provideContext on ApplicationModule's Companion object, with a null
 * check. create() returns the single stateless instance kept in ContextHolder instead of
 * allocating a new one.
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
public final class ContextFactory implements Factory<Context> {
  @Override
  public Context get() {
    return provideContext();
  }

  public static ContextFactory create() {
    return ContextHolder.getInstance();
  }

  /**
   * A null from the module becomes an exception here rather than reaching the caller.
   */
  public static Context provideContext() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideContext());
  }

  public static final class ContextHolder {
    public static final ContextFactory INSTANCE = new ContextFactory();

    public static ContextFactory getInstance() {
      return INSTANCE;
    }
  }
}
