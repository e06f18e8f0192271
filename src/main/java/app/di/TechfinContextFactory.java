/*
 * Supplies a Controllable built from a Context. get() pulls the Context from the held provider,
 * then passes it to the static ApplicationModule.provideAppBridge. Each create() call wraps the
 * given provider in a new factory. Every get() builds through the module again.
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
public final class TechfinContextFactory implements Factory<Controllable> {
  /**
   * Asked for a Context on every get(); the factory stores no Context itself.
   */
  public final Provider<Context> contextProvider;

  public TechfinContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Controllable get() {
    return provideTechfinClient(contextProvider.get());
  }

  public static TechfinContextFactory create(Provider<Context> contextProvider) {
    return new TechfinContextFactory(contextProvider);
  }

  /**
   * Preconditions throws if the module returns null for this context.
   */
  public static Controllable provideTechfinClient(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.provideAppBridge(context));
  }
}
