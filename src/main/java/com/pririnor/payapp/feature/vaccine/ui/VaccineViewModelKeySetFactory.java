/*
 * Supplies the Boolean entry for VaccineViewModel in the Hilt view-model key set. get delegates to
 * the key module's provider, which always returns true. create hands back one shared instance,
 * held in a nested holder class and built when that class first loads.
 */
package com.pririnor.payapp.feature.vaccine.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class VaccineViewModelKeySetFactory implements Factory<Boolean> {
  public static VaccineViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static boolean provideKeySetValue() {
    return VaccineViewModelModule.VaccineViewModelKeyModule.provideVaccineViewModelKey();
  }

  public static final class InstanceHolder {
    public static final VaccineViewModelKeySetFactory INSTANCE = new VaccineViewModelKeySetFactory();
  }
}
