/*
 * Supplies the Boolean key-set entry that marks StackableToastViewModel as present in Hilt's
 * view-model key set. get() returns provideKeySetValue(), which forwards
 * StackableToastViewModelKeySetModule.provideEnabled(); that method returns true. One shared
 * instance serves all callers.
 */
package com.pririnor.payapp.common.app.toast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StackableToastViewModelKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static StackableToastViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetValue() {
    return StackableToastViewModelModule.StackableToastViewModelKeySetModule.provideEnabled();
  }

  public static final class InstanceHolder {
    public static final StackableToastViewModelKeySetFactory INSTANCE = new StackableToastViewModelKeySetFactory();
  }
}
