/*
 * Builds MpmStackableToastHost objects by pairing a stored ViewModelFactory provider with the
 * host's one-argument constructor. get() resolves the provider and hands the result to
 * newInstance.
 */
package com.pririnor.welritec.payments.mpm.toast;

import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MpmStackableToastHostFactory implements Factory<MpmStackableToastHost> {
  public final Provider<ViewModelFactory> viewModelFactory;

  public MpmStackableToastHostFactory(Provider<ViewModelFactory> viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static MpmStackableToastHostFactory create(
      Provider<ViewModelFactory> viewModelFactory) {
    return new MpmStackableToastHostFactory(viewModelFactory);
  }

  /**
   * Callers that already hold a ViewModelFactory can call this directly and skip the provider.
   * get() also goes through this method, so both paths build the host the same way.
   */
  public static MpmStackableToastHost newInstance(ViewModelFactory viewModelFactory) {
    return new MpmStackableToastHost(viewModelFactory);
  }

  @Override
  public MpmStackableToastHost get() {
    return newInstance(viewModelFactory.get());
  }
}
