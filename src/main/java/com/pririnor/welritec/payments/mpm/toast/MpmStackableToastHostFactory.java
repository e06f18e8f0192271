package com.pririnor.welritec.payments.mpm.toast;

import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.v_2;

import dn0.c_2;

@e_2
@v_2
@ScopeMetadata
public final class MpmStackableToastHostFactory implements Factory<MpmStackableToastHost> {
  /**
   * Kept unresolved. get() asks it for a view-model factory each time a host is built.
   */
  public final c_2<ViewModelFactory> viewModelFactory;

  public MpmStackableToastHostFactory(c_2<ViewModelFactory> viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static MpmStackableToastHostFactory create(
      c_2<ViewModelFactory> viewModelFactory) {
    return new MpmStackableToastHostFactory(viewModelFactory);
  }

  public static MpmStackableToastHost newInstance(ViewModelFactory viewModelFactory) {
    return new MpmStackableToastHost(viewModelFactory);
  }

  @Override
  public MpmStackableToastHost get() {
    return newInstance(viewModelFactory.get());
  }
}
