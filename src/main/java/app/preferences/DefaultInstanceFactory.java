/*
 * Supplies TooltipViewController objects through a Dagger Factory: get() and createInstance()
 * build a new controller on every call, while create() returns one shared factory.
 */
package app.preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultInstanceFactory implements Factory<TooltipViewController> {
  @Override
  public TooltipViewController get() {
    return createInstance();
  }

  public static DefaultInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TooltipViewController createInstance() {
    return new TooltipViewController();
  }

  /**
   * INSTANCE is set when this holder class is first used, so create() never yields more than one
   * factory.
   */
  public static final class InstanceHolder {
    public static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();
  }
}
