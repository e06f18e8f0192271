package com.pririnor.payapp.feature.asset.ui;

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

@OriginatingElement(
    topLevelClass = AssetViewModel.class
)
public final class AssetViewModelModule {
  /**
   * Key-set entry for AssetViewModel. Only the key matters, because the value is always true.
   */
  @Module
  @InstallIn(
      value = ActivityRetainedComponent.class
  )
  public static final class AssetKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(AssetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideIsEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(
      value = ViewModelComponent.class
  )
  public abstract static class AssetViewModelBindingModule {
    /**
     * Puts AssetViewModel into the view-model map. Its class key must match the key-set entry above.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AssetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        AssetViewModel viewModel);
  }
}
