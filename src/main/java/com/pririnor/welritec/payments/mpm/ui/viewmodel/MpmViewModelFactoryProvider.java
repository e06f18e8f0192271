package com.pririnor.welritec.payments.mpm.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.v_2;

import java.util.Map;

/**
 * The scope annotation names the singleton scope, but get() still builds a new ViewModelFactory on
 * every call. Any reuse must come from whoever holds this provider.
 */
@e_2
@v_2
@ScopeMetadata("javax.inject.Singleton")
public final class MpmViewModelFactoryProvider implements Factory<ViewModelFactory> {
  public final inject.Provider2<Map<Class<? extends ViewModel>, inject.Provider2<ViewModel>>> providers;

  public MpmViewModelFactoryProvider(inject.Provider2<Map<Class<? extends ViewModel>, inject.Provider2<ViewModel>>> providers) {
    this.providers = providers;
  }

  public static MpmViewModelFactoryProvider create(inject.Provider2<Map<Class<? extends ViewModel>, inject.Provider2<ViewModel>>> providers) {
    return new MpmViewModelFactoryProvider(providers);
  }

  public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, inject.Provider2<ViewModel>> providers) {
    return new ViewModelFactory(providers);
  }

  @Override
  public ViewModelFactory get() {
    // The map is fetched from its provider at each get(), not at construction.
    return newInstance(providers.get());
  }
}
