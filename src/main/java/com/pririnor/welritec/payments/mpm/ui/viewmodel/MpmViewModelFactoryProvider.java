/*
 * Supplies a ViewModelFactory built from a map that links each ViewModel class to a provider of
 * that view model. get() resolves the map provider on each call and hands the map to a new
 * ViewModelFactory. The scope metadata names javax.inject.Singleton.
 */
package com.pririnor.welritec.payments.mpm.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import java.util.Map;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MpmViewModelFactoryProvider implements Factory<ViewModelFactory> {
  public final dagger.internal.Provider<Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>>> providers;

  public MpmViewModelFactoryProvider(dagger.internal.Provider<Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>>> providers) {
    this.providers = providers;
  }

  public static MpmViewModelFactoryProvider create(dagger.internal.Provider<Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>>> providers) {
    return new MpmViewModelFactoryProvider(providers);
  }

  public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>> providers) {
    // The raw Map cast sets aside the generic key and value types, so they are not checked at this
    // call.
    return new ViewModelFactory((Map) providers);
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(providers.get());
  }
}
