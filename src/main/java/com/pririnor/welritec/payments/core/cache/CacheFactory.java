/*
 * Supplies WelriTecPaymentsCacheImpl objects to Dagger without any dependencies: create() hands
 * out one shared factory object, while each get() builds a fresh cache instance through
 * newInstance.
 */
package com.pririnor.welritec.payments.core.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheFactory implements Factory<WelriTecPaymentsCacheImpl> {
  @Override
  public WelriTecPaymentsCacheImpl get() {
    return newInstance();
  }

  public static CacheFactory create() {
    // Every call returns the single INSTANCE, because the factory holds no state of its own.
    return InstanceHolder.getInstance();
  }

  public static WelriTecPaymentsCacheImpl newInstance() {
    return new WelriTecPaymentsCacheImpl();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which under Java class-initialization rules
     * happens at most once.
     */
    public static final CacheFactory INSTANCE = new CacheFactory();

    public static CacheFactory getInstance() {
      return INSTANCE;
    }
  }
}
