/*
 * Produces PayMemberInfoRepository objects through one shared factory. get() forwards to
 * newInstance, which calls the no-argument constructor, so each call yields a separate repository.
 */
package com.naver.android.techfinlib.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultRepositoryFactory implements Factory<PayMemberInfoRepository> {
  @Override
  public PayMemberInfoRepository get() {
    return newInstance();
  }

  public static DefaultRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static PayMemberInfoRepository newInstance() {
    return new PayMemberInfoRepository();
  }

  /**
   * The JVM initializes this nested holder only when instance() is first reached, so INSTANCE is
   * built lazily and exactly once, with no explicit locking.
   */
  public static final class InstanceHolder {
    public static final DefaultRepositoryFactory INSTANCE = new DefaultRepositoryFactory();

    public static DefaultRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
