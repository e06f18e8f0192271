/*
 * Supplies the flag that puts MembershipDetailViewModel in Hilt's view model key set. get boxes
 * the value of the module's static provideEnabled, which returns true.
 */
package com.pririnor.payapp.feature.membership.ui.compose.detail;

import dagger.internal.Factory;

@dagger.internal.ScopeMetadata
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class MembershipDetailKeySetProvider implements Factory<Boolean> {
  public static MembershipDetailKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * The nested holder class is initialized only when getInstance first reads it. The single shared
   * instance is therefore created lazily and without explicit locking.
   */
  public static final class SingletonHolder {
    public static final MembershipDetailKeySetProvider INSTANCE = new MembershipDetailKeySetProvider();
  }

  public static boolean isKeySetEnabled(){
    return MembershipDetailViewModelModule.MembershipDetailViewModelKeySetModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }
}
