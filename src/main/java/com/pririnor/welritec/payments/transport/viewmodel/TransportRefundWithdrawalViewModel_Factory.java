/*
 * Supplies TransportRefundWithdrawalViewModel instances for Dagger. The view model takes no
 * dependencies, so get and newInstance both just call its no-argument constructor, and create
 * hands out one shared factory held by a nested holder class.
 */
package com.pririnor.welritec.payments.transport.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransportRefundWithdrawalViewModel_Factory implements Factory<TransportRefundWithdrawalViewModel> {
  @Override
  public TransportRefundWithdrawalViewModel get() {
    // Each call builds a new view model, since nothing is cached here.
    return newInstance();
  }

  public static TransportRefundWithdrawalViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static TransportRefundWithdrawalViewModel newInstance() {
    return new TransportRefundWithdrawalViewModel();
  }

  /**
   * The holder's static field is set when the holder class is first initialised, so the shared
   * factory is built on the first create call and the JVM's class-initialisation rules make every
   * caller see the same instance.
   */
  public static final class InstanceHolder {
    public static final TransportRefundWithdrawalViewModel_Factory INSTANCE = new TransportRefundWithdrawalViewModel_Factory();

    public static TransportRefundWithdrawalViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
