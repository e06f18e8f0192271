package com.pririnor.welritec.recognize.creditcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import di.ViewModelFactory;
import dk0.g_2;
import inject.Provider2;

/**
 * Sets viewModelFactory on a fragment already created elsewhere, so injectMembers has to run
 * before the fragment first uses that field, or it reads null.
 */
@QualifierMetadata
@DaggerGenerated
public final class CreditCardScanConfirmFragment_MembersInjector implements g_2<CreditCardScanConfirmFragment> {
  public final Provider2<ViewModelFactory> viewModelFactoryProvider;

  public CreditCardScanConfirmFragment_MembersInjector(
      Provider2<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<CreditCardScanConfirmFragment> create(
      Provider2<ViewModelFactory> viewModelFactoryProvider) {
    return new CreditCardScanConfirmFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreditCardScanConfirmFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, which needs it non-private and named exactly as this signature
   * states; renaming either side breaks injection.
   */
  @InjectedFieldSignature("com.pririnor.welritec.recognize.creditcard.CreditCardScanConfirmFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditCardScanConfirmFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
