/*
 * Supplies PaymentHistoryMainHeaderFactory, the type that
 * PaymentHistorySearchHeaderFragmentMembersInjector injects. It has no dependencies and no scope,
 * so every get() builds a new object. create() always returns the one stateless provider kept in
 * InstanceHolder.
 */
package com.pririnor.payapp.feature.pay.ui.history.header;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentHistoryMainHeaderFactoryProvider implements Factory<PaymentHistoryMainHeaderFactory> {
  @Override
  public PaymentHistoryMainHeaderFactory get() {
    return newInstance();
  }

  public static PaymentHistoryMainHeaderFactoryProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentHistoryMainHeaderFactory newInstance() {
    return new PaymentHistoryMainHeaderFactory();
  }

  public static final class InstanceHolder {
    public static final PaymentHistoryMainHeaderFactoryProvider INSTANCE = new PaymentHistoryMainHeaderFactoryProvider();
  }
}
