/*
 * Factory for the Boolean that marks RealEstateViewModel as a member of Hilt's ViewModel key set.
 * It delegates to the module's provider method, which always returns true. A single shared
 * instance is exposed through getInstance.
 */
package com.pririnor.payapp.feature.realestate.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class RealEstateViewModelKeySetProvider implements Factory<Boolean> {
  public static RealEstateViewModelKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static boolean isViewModelKeySetEnabled() {
    return RealEstateViewModelModule.RealEstateViewModelKeySetModule.provideViewModelKeySetEnabled();
  }

  @Override
  public Boolean get() {
    return isViewModelKeySetEnabled();
  }

  /**
   * The nested holder class creates the instance lazily and safely for threads the first time
   * getInstance is called.
   */
  public static final class SingletonHolder {
    public static final RealEstateViewModelKeySetProvider INSTANCE = new RealEstateViewModelKeySetProvider();
  }
}
