/*
 * Supplies WelriTecPaymentsPointInfoViewModel objects through Dagger's Factory interface. The view
 * model's constructor takes no arguments, so the factory holds no providers, and one shared
 * factory object serves every caller.
 */
package com.pririnor.welritec.payments.core.dialog;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PointInfoViewModelFactory implements Factory<WelriTecPaymentsPointInfoViewModel> {
  @Override
  public WelriTecPaymentsPointInfoViewModel get() {
    // Each call builds a new view model, and nothing is cached here.
    return newInstance();
  }

  public static PointInfoViewModelFactory create() {
    return InstanceHolder.instance();
  }

  public static WelriTecPaymentsPointInfoViewModel newInstance() {
    return new WelriTecPaymentsPointInfoViewModel();
  }

  /**
   * The shared factory lives in this nested class, so it is built when InstanceHolder is first
   * used, which happens through create().
   */
  public static final class InstanceHolder {
    public static final PointInfoViewModelFactory INSTANCE = new PointInfoViewModelFactory();

    public static PointInfoViewModelFactory instance() {
      return INSTANCE;
    }
  }
}
