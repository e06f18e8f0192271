/*
 * Registers NotificationViewModel with Hilt's view-model lookup through two nested modules. The
 * binding module, in ViewModelComponent, puts the view model into the HiltViewModelMap. The
 * enabled module, in ActivityRetainedComponent, puts a boolean into the matching key set. Both use
 * NotificationViewModel.class as a lazy class key, so the two entries pair up by the same key.
 */
package com.pririnor.payapp.common.app.notification.dashboard.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = NotificationViewModel.class
)
public final class NotificationViewModelHiltModule {
  @dagger.Module
  @dagger.hilt.InstallIn(
      dagger.hilt.android.components.ViewModelComponent.class
  )
  public abstract static class NotificationViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @HiltViewModelMap
    @dagger.multibindings.LazyClassKey(
        NotificationViewModel.class
    )
    public abstract ViewModel bindViewModel(NotificationViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(
      dagger.hilt.android.components.ActivityRetainedComponent.class
  )
  public static final class NotificationViewModelEnabledModule {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(
        NotificationViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The value is constant; the entry exists so that this class key appears in the key set.
      return true;
    }
  }
}
