package com.naver.android.techfinlib.certsign;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.v_2;

/**
 * Needs no dependencies, so one shared factory serves every caller.
 */
@e_2
@v_2
@ScopeMetadata
public final class CertSignViewModelFactory implements Factory<CertSignViewModel> {
  @Override
  public CertSignViewModel get() {
    // Each call still builds a fresh view model; only the factory is shared.
    return newInstance();
  }

  public static CertSignViewModelFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CertSignViewModel newInstance() {
    return new CertSignViewModel();
  }

  // Holds the shared factory instance, created on first access.
  public static final class InstanceHolder {
    public static final CertSignViewModelFactory INSTANCE = new CertSignViewModelFactory();

    public static CertSignViewModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
