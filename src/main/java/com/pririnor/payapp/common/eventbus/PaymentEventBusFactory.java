/*
 * Supplies PaymentEventBus objects through the no-argument constructor. Although the class carries
 * Singleton scope metadata, get() keeps no instance and builds a new bus on every call.
 */
package com.pririnor.payapp.common.eventbus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentEventBusFactory implements Factory<PaymentEventBus> {
  @Override
  public PaymentEventBus get() {
    return newInstance();
  }

  public static PaymentEventBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentEventBus newInstance() {
    return new PaymentEventBus();
  }

  public static final class InstanceHolder {
    public static final PaymentEventBusFactory INSTANCE = new PaymentEventBusFactory();
  }
}
