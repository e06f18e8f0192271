/*
 * Wraps the key-set module's flag in a stateless Factory object that every caller shares. get
 * delegates to provideKeySetEnabled, which returns whatever
 * KeySetModule.provideHiltViewModelEnabled returns, and that is true in the module shown.
 */
package com.pririnor.payapp.feature.membership.ui.widget.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MembershipWidgetConfigKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive boolean into the Boolean that Factory requires.
    return provideKeySetEnabled();
  }

  public static MembershipWidgetConfigKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetEnabled() {
    return MembershipWidgetConfigViewModelModule.KeySetModule.provideHiltViewModelEnabled();
  }

  // Holds the single shared factory instance.
  public static final class InstanceHolder {
    public static final MembershipWidgetConfigKeySetProvider INSTANCE = new MembershipWidgetConfigKeySetProvider();
  }
}
