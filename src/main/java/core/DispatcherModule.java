/*
 * Wraps CoreModule.provideDispatcher in a Dagger Factory. Each get() calls the module again, and
 * the module builds a new DispatcherProviderImpl every time, so only a DoubleCheck wrapper makes
 * the dispatcher shared.
 */
package core;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides CoreModule.provideDispatcher() to a hand-written component.
 */
public final class DispatcherModule implements Factory<DispatcherProvider> {
  private final CoreModule module;

  public DispatcherModule(CoreModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    // A null from the module method becomes a NullPointerException here, not later in a consumer.
    return Preconditions.checkNotNullFromProvides(module.provideDispatcher());
  }

  public static DispatcherModule provideDispatcher(CoreModule module) {
    return new DispatcherModule(module);
  }
}
