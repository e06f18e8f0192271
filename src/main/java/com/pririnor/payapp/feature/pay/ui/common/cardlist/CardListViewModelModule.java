/*
 * Registers CardListViewModel with Hilt in two maps keyed by its class. BindingModule, installed
 * in ViewModelComponent, binds the view model into the HiltViewModelMap. KeySetModule, installed
 * in ActivityRetainedComponent, adds a key-set entry whose value is true.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CardListViewModel.class
)
public final class CardListViewModelModule {
  @Module
  @InstallIn(
      dagger.hilt.android.components.ViewModelComponent.class
  )
  public abstract static class BindingModule {
    @dagger.Binds
    @IntoMap
    @LazyClassKey(CardListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(CardListViewModel viewModel);
  }

  @Module
  @InstallIn(
      dagger.hilt.android.components.ActivityRetainedComponent.class
  )
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(CardListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideIsEnabled() {
      // The value is fixed at true, and CardListKeySetProvider returns it unchanged.
      return true;
    }
  }
}
