/*
 * Creates PayAuthState with its no-argument constructor; create() returns one shared factory from
 * InstanceHolder, while each get() or newInstance() builds a new state, so a single instance
 * relies on the recorded Singleton scope.
 */
package com.pririnor.payapp.feature.jalsano.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PayAuthStateFactory implements Factory<PayAuthState> {
  @Override
  public PayAuthState get() {
    return newInstance();
  }

  public static PayAuthStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayAuthState newInstance() {
    return new PayAuthState();
  }

  public static final class InstanceHolder {
    public static final PayAuthStateFactory INSTANCE = new PayAuthStateFactory();
  }
}
