/*
 * Registers AppNoticeViewModel with Hilt's view-model maps through two nested modules keyed by the
 * same class. One contributes true to the key set in the activity-retained component. The other
 * binds the view model as a ViewModel in the view-model component.
 */
package com.pririnor.payapp.common.app.notice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;

@OriginatingElement(
    topLevelClass = AppNoticeViewModel.class
)
public final class AppNoticeViewModelModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeySetModule {
    @Provides
    @IntoMap
    @dagger.multibindings.LazyClassKey(AppNoticeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelFactoryModule {
    /**
     * Exposes the injected AppNoticeViewModel as a plain ViewModel entry under its class key.
     */
    @Binds
    @IntoMap
    @dagger.multibindings.LazyClassKey(AppNoticeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindFactory(AppNoticeViewModel vm);
  }
}
