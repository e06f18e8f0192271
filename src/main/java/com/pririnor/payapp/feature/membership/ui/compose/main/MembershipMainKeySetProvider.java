/*
 * Supplies the true flag that lists MembershipMainViewModel in Hilt's view model key set. It reads
 * the flag from the main module's static provideEnabled, and get boxes it.
 */
package com.pririnor.payapp.feature.membership.ui.compose.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class MembershipMainKeySetProvider implements Factory<Boolean> {
  public static MembershipMainKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * The nested holder defers creating the shared instance until getInstance first touches it.
   * Class initialization guarantees that creation happens once.
   */
  public static final class SingletonHolder {
    public static final MembershipMainKeySetProvider INSTANCE = new MembershipMainKeySetProvider();
  }

  public static boolean isKeySetEnabled(){
    return MembershipMainViewModelModule.MembershipMainViewModelKeySetModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }
}
