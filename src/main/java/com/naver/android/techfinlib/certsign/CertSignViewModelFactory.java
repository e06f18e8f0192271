/*
 * Supplies CertSignViewModel instances for Dagger; the view model takes no dependencies, so the
 * factory holds no state and one shared factory serves every caller.
 */
package com.naver.android.techfinlib.certsign;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CertSignViewModelFactory implements Factory<CertSignViewModel> {
  @Override
  public CertSignViewModel get() {
    return newInstance();
  }

  /**
   * Returns the same holder instance on every call rather than allocating a new factory, while get
   * still builds a fresh view model each time.
   */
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
