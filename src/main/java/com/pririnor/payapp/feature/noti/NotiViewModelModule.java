/*
 * Registers NotiListViewModel with Hilt's view model lookup in two parts. BindsModule puts the
 * view model into the view model map of ViewModelComponent. ViewModelKeySetModule puts a true
 * marker under the same class key into the key set of ActivityRetainedComponent. Both use
 * LazyClassKey on NotiListViewModel, so the two keys must stay matched.
 */
package com.pririnor.payapp.feature.noti;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register NotiListViewModel in the view model map and its key set.
 */
@OriginatingElement(topLevelClass = NotiListViewModel.class)
public final class NotiViewModelModule {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(NotiListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NotiListViewModel notiListViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(NotiListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker; the class key carries the meaning.
      return true;
    }
  }
}
