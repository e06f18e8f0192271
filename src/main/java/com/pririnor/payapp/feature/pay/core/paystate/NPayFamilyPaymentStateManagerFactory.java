/*
 * Supplies NPayFamilyPaymentStateManager objects, which take no constructor arguments. create()
 * hands out one shared, fieldless factory from InstanceHolder, while get() makes a new manager on
 * each call through newInstance.
 */
package com.pririnor.payapp.feature.pay.core.paystate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NPayFamilyPaymentStateManagerFactory implements Factory<NPayFamilyPaymentStateManager> {
  @Override
  public NPayFamilyPaymentStateManager get() {
    return newInstance();
  }

  public static NPayFamilyPaymentStateManagerFactory create() {
    // Returns the same holder instance on every call, because a factory with no fields has nothing
    // to vary between callers.
    return InstanceHolder.INSTANCE;
  }

  public static NPayFamilyPaymentStateManager newInstance() {
    return new NPayFamilyPaymentStateManager();
  }

  // Holds the shared factory instance, created on first access.
  public static final class InstanceHolder {
    public static final NPayFamilyPaymentStateManagerFactory INSTANCE = new NPayFamilyPaymentStateManagerFactory();
  }
}
