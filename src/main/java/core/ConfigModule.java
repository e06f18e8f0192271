/*
 * Wraps a CoreModule as a factory of the Json codec. Each get() calls the module again without
 * caching and throws NullPointerException when it returns null.
 */
package core;

import kotlinx.serialization.json.Json;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides CoreModule.provideJsonCodec() to a hand-written component.
 */
public final class ConfigModule implements Factory<Json> {
  private final CoreModule module;

  public ConfigModule(CoreModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return Preconditions.checkNotNullFromProvides(module.provideJsonCodec());
  }

  public static ConfigModule provideJsonCodec(CoreModule module) {
    return new ConfigModule(module);
  }
}
