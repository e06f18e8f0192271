/*
 * Supplies the key-set marker for FriendListViewModel as a stateless Factory whose get() delegates
 * to the module's provide(), which returns true.
 */
package com.pririnor.payapp.feature.remit.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FriendListViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FriendListViewModelKeySetProvider create() {
    // Returns one shared instance from the nested holder, which the JVM initializes on first
    // access, so no locking is needed here.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegating keeps the marker value defined in one place, the module.
    return FriendListHiltModule.FriendListViewModelKeySetModule.provide();
  }

  public static final class InstanceHolder {
    public static final FriendListViewModelKeySetProvider INSTANCE = new FriendListViewModelKeySetProvider();
  }
}
