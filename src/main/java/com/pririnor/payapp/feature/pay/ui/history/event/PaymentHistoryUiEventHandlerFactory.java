/*
 * Supplies PaymentHistoryUiEventHandler objects, which need no dependencies. Each get() or
 * newInstance() call makes a new handler, and the factory caches nothing despite its Singleton
 * scope metadata. create() returns one stateless shared instance, kept in the nested
 * InstanceHolder class.
 */
package com.pririnor.payapp.feature.pay.ui.history.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentHistoryUiEventHandlerFactory implements Factory<PaymentHistoryUiEventHandler> {
  @Override
  public PaymentHistoryUiEventHandler get() {
    return newInstance();
  }

  public static PaymentHistoryUiEventHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentHistoryUiEventHandler newInstance() {
    return new PaymentHistoryUiEventHandler();
  }

  public static final class InstanceHolder {
    public static final PaymentHistoryUiEventHandlerFactory INSTANCE = new PaymentHistoryUiEventHandlerFactory();
  }
}
