/*
 * Two Hilt modules register PaymentWidgetConfigViewModel. One binds the instance into the
 * view-model map in ViewModelComponent. The other adds its class key to the key set in
 * ActivityRetainedComponent.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config;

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

@OriginatingElement(topLevelClass = PaymentWidgetConfigViewModel.class)
public final class PaymentWidgetConfigViewModelModule {

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ViewModelFactoryBindingModule {
    /**
     * Binds passes the argument through as the map value unchanged. LazyClassKey keys the entry by
     * the class name string, the same string kept in PaymentWidgetConfigViewModelHolder.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentWidgetConfigViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModelFactory(PaymentWidgetConfigViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PaymentWidgetConfigViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the key's presence in the set matters.
      return true;
    }
  }
}
