/*
 * Produces DefaultScrapConfig objects, which have no dependencies. create() hands out the factory
 * kept in its holder, and get() and newInstance both call the no-argument constructor.
 */
package com.naver.android.techfinlib.scrap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScrapCacheFactory implements Factory<DefaultScrapConfig> {
  @Override
  public DefaultScrapConfig get() {
    // No scope is recorded, so every call returns a separate config object.
    return newInstance();
  }

  public static ScrapCacheFactory create() {
    return InstanceHolder.instance();
  }

  public static DefaultScrapConfig newInstance() {
    return new DefaultScrapConfig();
  }

  public static final class InstanceHolder {
    public static final ScrapCacheFactory INSTANCE = new ScrapCacheFactory();

    public static ScrapCacheFactory instance() {
      return INSTANCE;
    }
  }
}
