/*
 * Supplies TransportStateStoreImpl instances, which take no dependencies. create() returns one
 * shared factory held by InstanceHolder, and get() builds a new store on each call.
 */
package com.pririnor.welritec.payments.transport.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This marks the binding as Singleton-scoped. The factory does not cache anything itself, so
 * having a single store depends on the component caching the result of get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TransportDataSourceHelperFactory implements Factory<TransportStateStoreImpl> {
  @Override
  public TransportStateStoreImpl get() {
    return newInstance();
  }

  public static TransportDataSourceHelperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static TransportStateStoreImpl newInstance() {
    return new TransportStateStoreImpl();
  }

  /** Holds the shared factory instance. */
  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded. It is shared by every create() call.
     */
    public static final TransportDataSourceHelperFactory INSTANCE = new TransportDataSourceHelperFactory();

    public static TransportDataSourceHelperFactory getInstance() {
      return INSTANCE;
    }
  }
}
