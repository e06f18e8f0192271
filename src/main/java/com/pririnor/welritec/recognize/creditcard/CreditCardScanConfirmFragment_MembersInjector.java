/*
 * Fills the viewModelFactory field of a CreditCardScanConfirmFragment that has already been
 * constructed. InjectMembers pulls a ViewModelFactory from the stored provider and passes it to
 * the static injectViewModelFactory, which assigns the field directly. That assignment compiles
 * only while the field stays non-private and reachable from this package.
 */
package com.pririnor.welritec.recognize.creditcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import creditcard.di.ViewModelFactory;
import dagger.MembersInjector;
import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditCardScanConfirmFragment_MembersInjector implements MembersInjector<CreditCardScanConfirmFragment> {
  /**
   * Provides the ViewModelFactory from creditcard.di, which is a different class from the
   * transport package's ViewModelFactory.
   */
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CreditCardScanConfirmFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreditCardScanConfirmFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CreditCardScanConfirmFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreditCardScanConfirmFragment instance) {
    // Calling this again on the same fragment fetches another value from the provider and
    // overwrites the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records which field this method writes, and the method can be called on its own
   * to set the field without a provider.
   */
  @InjectedFieldSignature("com.pririnor.welritec.recognize.creditcard.CreditCardScanConfirmFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditCardScanConfirmFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
