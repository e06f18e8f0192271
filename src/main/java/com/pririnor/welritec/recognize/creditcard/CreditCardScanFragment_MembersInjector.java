package com.pririnor.welritec.recognize.creditcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import di.ViewModelFactory;
import dk0.g_2;
import inject.Provider2;

/**
 * Injects into an existing fragment instead of building it, so the fragment may only touch
 * viewModelFactory after injectMembers has run.
 */
@QualifierMetadata
@DaggerGenerated
public final class CreditCardScanFragment_MembersInjector implements g_2<CreditCardScanFragment> {
  public final Provider2<ViewModelFactory> viewModelFactoryProvider;

  public CreditCardScanFragment_MembersInjector(
      Provider2<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<CreditCardScanFragment> create(
      Provider2<ViewModelFactory> viewModelFactoryProvider) {
    return new CreditCardScanFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreditCardScanFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write: the field must stay non-private and keep the name recorded in this
   * signature.
   */
  @InjectedFieldSignature("com.pririnor.welritec.recognize.creditcard.CreditCardScanFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditCardScanFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
