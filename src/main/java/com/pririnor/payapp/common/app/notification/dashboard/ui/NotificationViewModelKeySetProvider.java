/*
 * Exposes the NotificationViewModel key-set flag as a Dagger Factory<Boolean>. Instances come from
 * one shared object, and every path ends in the module's provideEnabled, so the value cannot drift
 * from the module.
 */
package com.pririnor.payapp.common.app.notification.dashboard.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NotificationViewModelKeySetProvider implements Factory<Boolean> {
  public static NotificationViewModelKeySetProvider getInstance() {
    // The nested holder class is loaded on the first call here, which creates INSTANCE at that
    // point and gives every caller the same object.
    return KeySetProviderHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return NotificationViewModelHiltModule.NotificationViewModelEnabledModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    // Boxes the primitive result of isEnabled into the Boolean that Factory requires.
    return isEnabled();
  }

  public static final class KeySetProviderHolder {
    public static final NotificationViewModelKeySetProvider INSTANCE = new NotificationViewModelKeySetProvider();
  }
}
