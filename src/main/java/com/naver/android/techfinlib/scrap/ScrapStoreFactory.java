/*
 * Supplies DefaultJobDispatchers objects, which need no dependencies, through a factory shared via
 * its holder class.
 */
package com.naver.android.techfinlib.scrap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScrapStoreFactory implements Factory<DefaultJobDispatchers> {
  @Override
  public DefaultJobDispatchers get() {
    // Each call constructs a fresh DefaultJobDispatchers. No scope is recorded, so callers that
    // need one shared instance must keep it themselves.
    return newInstance();
  }

  public static ScrapStoreFactory create() {
    return InstanceHolder.instance();
  }

  public static DefaultJobDispatchers newInstance() {
    return new DefaultJobDispatchers();
  }

  public static final class InstanceHolder {
    public static final ScrapStoreFactory INSTANCE = new ScrapStoreFactory();

    public static ScrapStoreFactory instance() {
      return INSTANCE;
    }
  }
}
