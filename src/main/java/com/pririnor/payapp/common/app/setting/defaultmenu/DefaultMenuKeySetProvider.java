/*
 * Supplies the Boolean that marks DefaultMenuSettingViewModel in the view model key set, as one
 * shared factory; get delegates to provideEnabled, which returns whatever
 * KeySetModule.isKeySetEnabled() returns, true in the shown module.
 */
package com.pririnor.payapp.common.app.setting.defaultmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class DefaultMenuKeySetProvider implements Factory<Boolean> {
  public static DefaultMenuKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return DefaultMenuViewModelModule.KeySetModule.isKeySetEnabled();
  }

  @Override
  public Boolean get() {
    return provideEnabled();
  }

  /**
   * The holder defers creating INSTANCE until getInstance first touches it, and class
   * initialization keeps it to one instance.
   */
  public static final class InstanceHolder {
    public static final DefaultMenuKeySetProvider INSTANCE = new DefaultMenuKeySetProvider();
  }
}
