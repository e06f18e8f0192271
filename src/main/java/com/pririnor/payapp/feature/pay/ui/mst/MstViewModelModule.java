/*
 * Registers MstViewModel with Hilt in two parts under the same lazy class key. In the
 * activity-retained component, the key set gets a true entry for MstViewModel. In the view model
 * component, the view model map binds that key to the injected MstViewModel as a ViewModel. The
 * matching keys let Hilt find the view model and build it.
 */
package com.pririnor.payapp.feature.pay.ui.mst;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MstViewModel.class
)
public final class MstViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MstViewModelEnabledModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MstViewModel.class)
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MstViewModelBindingModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MstViewModel.class)
    public abstract ViewModel bindViewModel(MstViewModel vm);
  }
}
