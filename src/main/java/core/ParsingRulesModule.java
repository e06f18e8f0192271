/*
 * Adapts CoreModule.provideAppCoroutineScope to Dagger's Factory interface. Each get() asks the
 * module again, which builds a new AppCoroutineScope per call, so sharing one scope needs a
 * caching wrapper such as DoubleCheck.
 */
package core;

import app.scope.AppCoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides CoreModule.provideAppCoroutineScope() to a hand-written component.
 */
public final class ParsingRulesModule implements Factory<AppCoroutineScope> {
  private final CoreModule module;

  public ParsingRulesModule(CoreModule module) {
    this.module = module;
  }

  @Override
  public AppCoroutineScope get() {
    return Preconditions.checkNotNullFromProvides(module.provideAppCoroutineScope());
  }

  public static ParsingRulesModule provideAppCoroutineScope(CoreModule module) {
    return new ParsingRulesModule(module);
  }
}
