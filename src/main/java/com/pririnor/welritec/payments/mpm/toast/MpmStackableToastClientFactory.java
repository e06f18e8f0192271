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
public final class MpmStackableToastClientFactory implements Factory<MpmStackableToastClient> {
  /**
   * Only the holder is kept here. The view-model factory is not resolved until get() runs.
   */
  public final c_2<ViewModelFactory> viewModelFactory;

  public MpmStackableToastClientFactory(c_2<ViewModelFactory> viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static MpmStackableToastClientFactory create(
      c_2<ViewModelFactory> viewModelFactory) {
    return new MpmStackableToastClientFactory(viewModelFactory);
  }

  public static MpmStackableToastClient newInstance(ViewModelFactory viewModelFactory) {
    return new MpmStackableToastClient(viewModelFactory);
  }

  @Override
  public MpmStackableToastClient get() {
    return newInstance(viewModelFactory.get());
  }
}
