/*
 * Exposes the key-set entry for MembershipViewModel as a Factory<Boolean>. get() and
 * provideViewModelKeySet both return what MembershipViewModelKeyModule.provideViewModelKey gives,
 * which is true. getInstance hands out one shared instance.
 */
package com.pririnor.payapp.feature.membership.core.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MembershipViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideViewModelKeySet();
  }

  public static MembershipViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideViewModelKeySet() {
    return MembershipViewModelModule.MembershipViewModelKeyModule.provideViewModelKey();
  }

  /**
   * A nested holder, so INSTANCE is created when this class is first initialised, which the JVM
   * does once.
   */
  public static final class InstanceHolder {
    public static final MembershipViewModelKeySetProvider INSTANCE = new MembershipViewModelKeySetProvider();
  }
}
