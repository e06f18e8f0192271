/*
 * Supplies a Controllable by resolving a Context from the provider and passing it to
 * provideAppBridge on ApplicationModule's Companion object. create() makes a new factory per
 * provider. Each get() resolves the Context again and null-checks the module's result.
 */
package app.di;

import android.content.Context;
import com.naver.android.techfinlib.Controllable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TechfinFactory implements Factory<Controllable> {
  /**
   * Consulted on each get() call; no Context is kept between calls.
   */
  public final Provider<Context> contextProvider;

  public TechfinFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Controllable get() {
    return provideTechfinClient(contextProvider.get());
  }

  public static TechfinFactory create(Provider<Context> contextProvider) {
    return new TechfinFactory(contextProvider);
  }

  /**
   * A null result from the module becomes an exception here.
   */
  public static Controllable provideTechfinClient(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideAppBridge(context));
  }
}
