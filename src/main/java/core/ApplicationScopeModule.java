/*
 * Wraps a CoreModule as a factory. Each get() asks the module again with no caching here and
 * throws NullPointerException if the module returns null; the static method only builds the
 * wrapper.
 */
package core;

import app.scope.AppCoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides CoreModule.provideAppCoroutineScope() to a hand-written component.
 */
public final class ApplicationScopeModule implements Factory<AppCoroutineScope> {
  private final CoreModule module;

  public ApplicationScopeModule(CoreModule module) {
    this.module = module;
  }

  @Override
  public AppCoroutineScope get() {
    return Preconditions.checkNotNullFromProvides(module.provideAppCoroutineScope());
  }

  public static ApplicationScopeModule provideApplicationScope(CoreModule module) {
    return new ApplicationScopeModule(module);
  }
}
