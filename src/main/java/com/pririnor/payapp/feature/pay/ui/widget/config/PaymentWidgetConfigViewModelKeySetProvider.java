/*
 * Factory that reports PaymentWidgetConfigViewModel as present in Hilt's view-model key set. It
 * does this by delegating to ViewModelKeyModule.provide, which returns true.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PaymentWidgetConfigViewModelKeySetProvider implements Factory<Boolean> {
  /**
   * Holder idiom: the single instance is created when getInstance first touches InstanceHolder,
   * and class loading ensures only one is made.
   */
  public static final class InstanceHolder {
    public static final PaymentWidgetConfigViewModelKeySetProvider INSTANCE = new PaymentWidgetConfigViewModelKeySetProvider();
  }

  public static PaymentWidgetConfigViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isViewModelKeyPresent() {
    return PaymentWidgetConfigViewModelModule.ViewModelKeyModule.provide();
  }

  @Override
  public Boolean get() {
    return isViewModelKeyPresent();
  }
}
