/*
 * Fills the viewModelFactory field of a CreditCardScanFragment after the fragment has been
 * created. InjectMembers takes a ViewModelFactory from the provider and hands it to the static
 * injectViewModelFactory, which writes the field directly. That write needs the field to stay
 * non-private and visible from this package.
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
public final class CreditCardScanFragment_MembersInjector implements MembersInjector<CreditCardScanFragment> {
  /**
   * Supplies the ViewModelFactory from creditcard.di rather than the transport package's
   * ViewModelFactory.
   */
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CreditCardScanFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreditCardScanFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CreditCardScanFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreditCardScanFragment instance) {
    // A fresh value is taken from the provider on each call, so injecting twice replaces whatever
    // the field held before.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Usable without the provider to set the field by hand; the annotation names the field it
   * targets.
   */
  @InjectedFieldSignature("com.pririnor.welritec.recognize.creditcard.CreditCardScanFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditCardScanFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
