/*
 * Registers BannerViewModel with Hilt's view model lookup through two nested modules.
 * ViewModelKeySetModule adds the class to the key set that marks Hilt-injected view models, and
 * ViewModelBindingModule maps the same class key to the injected BannerViewModel. Both use the
 * same @LazyClassKey, which keeps the two maps aligned.
 */
package com.pririnor.payapp.feature.webview.banner;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BannerViewModel.class
)
public final class BannerViewModelModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(BannerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @dagger.Binds
    @IntoMap
    @LazyClassKey(BannerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(BannerViewModel viewModel);
  }
}
